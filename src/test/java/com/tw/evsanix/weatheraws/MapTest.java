package com.tw.evsanix.weatheraws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import h3.MapDelegate;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private MainActivity main;
    private MapDelegate map;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serve(
                AppTestSupport.station("25.03", "121.51", "臺北", "466920", "3.5", "0.857"),
                AppTestSupport.station("", "", "無座標", "C0A001", "0.0", "0.50"),
                AppTestSupport.station("22.57", "120.32", "高雄", "467440", "0.0", "0.66"));
        main = AppTestSupport.startMain();
        map = AppTestSupport.map(main);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static int icon(j3.a_2 marker) {
        return (Integer) ((y2.d_2<?>) marker.a.options.k.descriptor).a;
    }

    private void assertCamera(double lat, double lon, float zoom) {
        assertEquals(lat, map.camera.h.h, 1e-9);
        assertEquals(lon, map.camera.h.i, 1e-9);
        assertEquals(zoom, map.camera.i, 1e-6f);
    }

    private String infoText(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void drawsOneMarkerPerStationWithCoordinates() {
        assertEquals(2, map.markers.size());
        j3.a_2 taipei = map.markers.get(0);
        j3.a_2 kaohsiung = map.markers.get(1);
        assertEquals("測點名稱:臺北", taipei.a.i());
        assertEquals("0", taipei.b());
        assertEquals("2", kaohsiung.b());
        assertEquals(R.drawable.rain24, icon(taipei));
        assertEquals(R.drawable.cloudy24, icon(kaohsiung));
        assertEquals(22.57, kaohsiung.a().h, 1e-9);
    }

    @Test
    public void markerTapShowsItsStationInTheInfoWindow() {
        map.markers.get(0).a.performClick();
        assertTrue(map.markers.get(0).a.x());
        assertEquals("臺北-466920(臺北市中正區)\n觀測時間: 2026-12-16 15:00:00\n高度: 12.5公尺", infoText(R.id.tv_title));
        String details = infoText(R.id.tv_subtitle);
        assertTrue(details, details.startsWith("溫度: 21.4°C\n濕度: 85%\n氣壓: 1013.2百帕\n風向:90度\n風速:3.2公尺/秒"
                + "\n日累積雨量: 3.5毫米\n本日最高溫: 23.0°C\n本日最低溫: 18.2°C\n本日最大陣風速: 6.1公尺/秒"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.InfoimageView).getVisibility());

        map.markers.get(1).a.performClick();
        assertFalse(map.markers.get(0).a.x());
        assertTrue(infoText(R.id.tv_title).startsWith("高雄-467440"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.InfoimageView).getVisibility());
    }

    @Test
    public void markerTapZoomsInFromTheIslandAndKeepsACloserZoom() {
        main.findViewById(R.id.fab1).performClick();
        map.markers.get(0).a.performClick();
        assertCamera(25.28, 121.51, 10f);

        for (float zoom : new float[] {7.2f, 10f, 12f}) {
            map.camera = new CameraPosition(new LatLng(23.5, 121), zoom, 0f, 0f);
            map.markers.get(1).a.performClick();
            assertCamera(22.57, 120.32, zoom);
        }
    }

    @Test
    public void infoWindowTapClosesItAndTheMenu() {
        FloatingActionsMenu menu = main.findViewById(R.id.multiple_actions);
        map.markers.get(0).a.performClick();
        View window = (View) main.findViewById(R.id.tv_title).getParent().getParent();
        menu.expand();
        window.performClick();
        assertEquals(-1, map.indexOfChild(window));
        assertFalse(map.markers.get(0).a.x());
        assertFalse(menu.isExpanded());
    }

    @Test
    public void clearButtonRedrawsTheLastDownloadOnTheWholeIsland() {
        map.markers.get(0).a.performClick();
        j3.a_2 before = map.markers.get(0);
        main.findViewById(R.id.fab1).performClick();
        assertEquals(2, map.markers.size());
        assertTrue(before != map.markers.get(0));
        assertEquals(-1, map.indexOfChild(main.findViewById(R.id.tv_title)));
        assertCamera(23.97565, 119.97388194, 7.1f);
    }
}
