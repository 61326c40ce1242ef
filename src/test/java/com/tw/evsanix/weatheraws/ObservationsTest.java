/*
 * Tests the station download end to end: the count label, the update toast, the list MainActivity
 * shares with Global, the markers, the fab2 refresh and the offline and failed paths. There is no
 * setUp, so each test serves its own stations before starting the activity, and tearDown stops the
 * server.
 */
package com.tw.evsanix.weatheraws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObservationsTest {
    /**
     * Three fixed station rows; tests serve or write different subsets of them to change what a
     * download returns.
     */
    private static final String TAIPEI = AppTestSupport.station("25.03", "121.51", "臺北", "466920", "3.5", "0.82");
    private static final String TAICHUNG = AppTestSupport.station("24.15", "120.68", "臺中", "467490", "0.0", "0.61");
    private static final String KAOHSIUNG = AppTestSupport.station("22.57", "120.32", "高雄", "467440", "0.0", "0.66");

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static String count(MainActivity main) {
        return ((TextView) main.findViewById(R.id.count_txt)).getText().toString();
    }

    @Test
    public void mapReadyDownloadsAndShowsEveryStation() throws Exception {
        AppTestSupport.serve(TAIPEI, TAICHUNG);
        MainActivity main = AppTestSupport.startMain();
        assertEquals("2", count(main));
        assertEquals("2 " + main.getString(R.string.str_updated), AppTestSupport.lastToast());
        // The activity and Global hold the same list object, not a copy.
        assertSame(main.getAws_OBSList(), Global.getG_AWSOBSList());
        assertEquals("臺中", Global.getG_AWSOBSList().get(1).getLocationName());
        assertEquals("中正區", Global.getG_AWSOBSList().get(0).getTOWN());
        assertEquals(2, AppTestSupport.map(main).markers.size());
    }

    @Test
    public void refreshDownloadsWhatIsServedNowAndNothingOffline() throws Exception {
        AppTestSupport.serve(TAIPEI, TAICHUNG);
        MainActivity main = AppTestSupport.startMain();
        FloatingActionsMenu menu = main.findViewById(R.id.multiple_actions);
        // writeStations changes what is served without a restart, so fab2 alone has to bring in
        // the third station.
        AppTestSupport.writeStations(TAIPEI, TAICHUNG, KAOHSIUNG);
        menu.expand();
        main.findViewById(R.id.fab2).performClick();
        assertEquals("3", count(main));
        assertEquals("3 " + main.getString(R.string.str_updated), AppTestSupport.lastToast());
        assertEquals(3, AppTestSupport.map(main).markers.size());
        assertFalse(menu.isExpanded());

        AppTestSupport.writeStations(TAIPEI);
        // Offline, the refresh keeps the last count of 3 rather than the single station now
        // written.
        AppTestSupport.setOnline(false);
        main.findViewById(R.id.fab2).performClick();
        assertEquals("3", count(main));
        assertEquals(main.getString(R.string.str_no_connection_for_update), AppTestSupport.lastToast());
    }

    @Test
    public void failedDownloadsLeaveTheCountAndSayNoConnection() throws Exception {
        // start is taken once before both downloads, so the bound is on their sum.
        long start = System.nanoTime();
        AppTestSupport.serve(TAIPEI, TAICHUNG);
        // Served and then stopped, so the download at startMain fails and the count stays at its
        // initial 0.
        AppTestSupport.stopServer();
        MainActivity main = AppTestSupport.startMain();
        assertEquals("0", count(main));
        assertEquals(main.getString(R.string.str_no_connection_for_update), AppTestSupport.lastToast());

        // A station with fewer weather elements drops the whole batch.
        AppTestSupport.serve(TAIPEI, TAICHUNG.substring(0, TAICHUNG.indexOf(",1013.2")));
        main.findViewById(R.id.fab2).performClick();
        assertEquals("0", count(main));
        assertEquals(0, main.getAws_OBSList().size());
        assertEquals(main.getString(R.string.str_no_connection_for_update), AppTestSupport.lastToast());
        // Both waits end with their failed downloads, well before seven seconds each.
        assertTrue(System.nanoTime() - start < 7_000_000_000L);
    }
}
