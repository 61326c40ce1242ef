/*
 * Tests the path from the splash to MainActivity and the main screen's first state under
 * Robolectric. Splash tests read getNextStartedActivity, which hands back each started intent once
 * and then null, so a null after a first start shows nothing else was started. waitForSplash
 * advances the main looper two seconds, past the splash's 1500 ms delay. Tests that serve station
 * rows rely on tearDown to stop the server.
 */
package com.tw.evsanix.weatheraws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.support.AdLogger;
import androidx.appcompat.widget.Toolbar;
import events.Event;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static void waitForSplash() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void splashOpensMainActivityByItsResult() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Before the delay nothing has started, so MainActivity comes only from the delayed
        // result.
        assertNull(shadowOf(splash).getNextStartedActivity());
        waitForSplash();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // MainActivity's handler has no SplashActivity to pass its result to.
        new SplashResultHandler(Robolectric.buildActivity(MainActivity.class).get()).onResult(new Event());
    }

    @Test
    public void splashTapOpensMainActivityOnce() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The tap opens MainActivity at once; the later wait then shows the delayed result starts
        // nothing more.
        splash.findViewById(R.id.splash).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        waitForSplash();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingTheSplashFirstOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Destroying the splash before the delay leaves nothing started even after the wait.
        controller.pause().stop().destroy();
        waitForSplash();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void mainScreenShowsTheToolbarInWhiteInPortrait() throws Exception {
        AppTestSupport.serve(AppTestSupport.station("25.03", "121.51", "臺北", "466920", "0.0", "0.80"));
        MainActivity main = AppTestSupport.startMain();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The title and subtitle are found by their text, not by child position.
        TextView title = AdLogger.findTitleTextView(toolbar, main.getString(R.string.app_name));
        TextView subtitle = AdLogger.findTitleTextView(toolbar, main.getString(R.string.subtitile));
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(Color.WHITE, subtitle.getCurrentTextColor());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        // One served station row gives a count of "1".
        assertEquals("1", ((TextView) main.findViewById(R.id.count_txt)).getText().toString());
    }

    @Test
    public void offlineStartShowsTheNoConnectionDialogWhoseOkClosesTheApp() {
        AppTestSupport.setOnline(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getShownDialogs().get(0);
        // Offline, no banner is added and the first shown dialog carries the no-connection
        // message.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.ad_view_container)).getChildCount());
        assertEquals(main.getString(R.string.str_message), AppTestSupport.dialogText(dialog, R.id.dialog_title));
        assertEquals(main.getString(R.string.str_no_connection), AppTestSupport.dialogText(dialog, R.id.dialog_message));
        // The positive button finishes MainActivity.
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void leavingTheMainScreenClosesTheTask() throws Exception {
        AppTestSupport.serve(AppTestSupport.station("25.03", "121.51", "臺北", "466920", "0.0", "0.80"));
        AppTestSupport.setOnline(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Pause and stop alone, with no destroy, are enough for MainActivity to be finishing.
        controller.pause().stop();
        assertTrue(controller.get().isFinishing());
    }
}
