/*
 * Checks how MainActivity draws a download on the map: one marker per located station, their tags
 * and icons, the info window a tap opens and closes, the camera move on a tap, and the redraw by
 * the clear button. setUp serves three stations, the middle one without coordinates, and starts
 * the activity, so each test begins after a finished download with map holding that activity's map
 * delegate.
 */
package com.tw.evsanix.weatheraws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.MapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private MainActivity main;
    private MapDelegate map;

    @Before
    public void setUp() throws Exception {
        // The middle station has empty coordinates, so it gets no marker but still takes index 1
        // in the downloaded list.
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

    private static int icon(Marker marker) {
        // Reads back the drawable id the marker's icon was built from, as kept in its delegate's
        // options.
        return (Integer) ((ObjectWrapper<?>) marker.delegate.options.icon.descriptor).value;
    }

    private void assertCamera(double lat, double lon, float zoom) {
        assertEquals(lat, map.camera.target.latitude, 1e-9);
        assertEquals(lon, map.camera.target.longitude, 1e-9);
        assertEquals(zoom, map.camera.zoom, 1e-6f);
    }

    private String infoText(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void drawsOneMarkerPerStationWithCoordinates() {
        assertEquals(2, map.markers.size());
        Marker taipei = map.markers.get(0);
        Marker kaohsiung = map.markers.get(1);
        assertEquals("測點名稱:臺北", taipei.delegate.getTitle());
        // Tags are list indexes as strings: Kaohsiung is "2", not "1", because the station without
        // coordinates still holds index 1.
        assertEquals("0", taipei.getTag());
        assertEquals("2", kaohsiung.getTag());
        // Taipei, served with 3.5 where Kaohsiung has 0.0, gets the rain icon; Kaohsiung gets the
        // cloudy one.
        assertEquals(R.drawable.rain24, icon(taipei));
        assertEquals(R.drawable.cloudy24, icon(kaohsiung));
        assertEquals(22.57, kaohsiung.getPosition().latitude, 1e-9);
    }

    @Test
    public void markerTapShowsItsStationInTheInfoWindow() {
        map.markers.get(0).delegate.performClick();
        assertTrue(map.markers.get(0).delegate.isInfoWindowShown());
        assertEquals("臺北-466920(臺北市中正區)\n觀測時間: 2026-12-16 15:00:00\n高度: 12.5公尺", infoText(R.id.tv_title));
        String details = infoText(R.id.tv_subtitle);
        assertTrue(details, details.startsWith("溫度: 21.4°C\n濕度: 85%\n氣壓: 1013.2百帕\n風向:90度\n風速:3.2公尺/秒"
                + "\n日累積雨量: 3.5毫米\n本日最高溫: 23.0°C\n本日最低溫: 18.2°C\n本日最大陣風速: 6.1公尺/秒"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.InfoimageView).getVisibility());

        map.markers.get(1).delegate.performClick();
        // Tapping a second marker closes the first one's info window and replaces its texts; the
        // image is visible for Taipei and not for Kaohsiung.
        assertFalse(map.markers.get(0).delegate.isInfoWindowShown());
        assertTrue(infoText(R.id.tv_title).startsWith("高雄-467440"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.InfoimageView).getVisibility());
    }

    @Test
    public void markerTapZoomsInFromTheIslandAndKeepsACloserZoom() {
        main.findViewById(R.id.fab1).performClick();
        map.markers.get(0).delegate.performClick();
        // From the island view at zoom 7.1, a tap zooms to 10 with the target 0.25 north of the
        // station: 25.03 + 0.25 = 25.28, longitude 121.51 unchanged.
        assertCamera(25.28, 121.51, 10f);

        // At any zoom above 7.1, even 7.2, the tap centres exactly on the station and keeps that
        // zoom.
        for (float zoom : new float[] {7.2f, 10f, 12f}) {
            map.camera = new CameraPosition(new LatLng(23.5, 121), zoom, 0f, 0f);
            map.markers.get(1).delegate.performClick();
            assertCamera(22.57, 120.32, zoom);
        }
    }

    @Test
    public void infoWindowTapClosesItAndTheMenu() {
        FloatingActionsMenu menu = main.findViewById(R.id.multiple_actions);
        map.markers.get(0).delegate.performClick();
        // The info window is the grandparent of its title view; indexOfChild giving -1 below means
        // it was removed from the map view.
        View window = (View) main.findViewById(R.id.tv_title).getParent().getParent();
        menu.expand();
        window.performClick();
        assertEquals(-1, map.indexOfChild(window));
        assertFalse(map.markers.get(0).delegate.isInfoWindowShown());
        assertFalse(menu.isExpanded());
    }

    @Test
    public void clearButtonRedrawsTheLastDownloadOnTheWholeIsland() {
        map.markers.get(0).delegate.performClick();
        Marker before = map.markers.get(0);
        main.findViewById(R.id.fab1).performClick();
        assertEquals(2, map.markers.size());
        // A different marker object shows the markers were redrawn from the last download, not
        // kept.
        assertTrue(before != map.markers.get(0));
        assertEquals(-1, map.indexOfChild(main.findViewById(R.id.tv_title)));
        // The whole-island camera, of which LocationTest checks only latitude and zoom.
        assertCamera(23.97565, 119.97388194, 7.1f);
    }
}
