/*
 * Tests the banner and the ads SDK set-up inside MainActivity under Robolectric. setUp serves one
 * station row through AppTestSupport and tearDown stops that server, so each test starts
 * MainActivity against its own data. banner takes the first child of ad_view_container, which is
 * null when the container holds nothing.
 */
package com.tw.evsanix.weatheraws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.BannerDelegate;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import a3.bd0;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.serve(AppTestSupport.station("25.03", "121.51", "臺北", "466920", "0.0", "0.80"));
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static AdView banner(MainActivity main) {
        return (AdView) ((ViewGroup) main.findViewById(R.id.ad_view_container)).getChildAt(0);
    }

    @Test
    public void bannerTakesItsSizeFromTheScreenWidthAndLoadsOnce() {
        // At mdpi one dp is one pixel, so the placeholder sizes can be compared with the dp widths
        // directly.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-mdpi");
        MainActivity main = AppTestSupport.startMain();
        main.findViewById(R.id.ad_view_container).requestLayout();
        // The layout request and the idle loop let the container be measured before the banner's
        // size is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banner(main).getChildCount());
        View placeholder = banner(main).getChildAt(0);
        assertEquals(360, placeholder.getLayoutParams().width);
        // A 360 dp wide screen gives a 360 by 56 placeholder; the 728 dp one below gives 728 by
        // 90.
        assertEquals(56, placeholder.getLayoutParams().height);

        RuntimeEnvironment.setQualifiers("w728dp-h1024dp-mdpi");
        placeholder = banner(AppTestSupport.startMain()).getChildAt(0);
        assertEquals(728, placeholder.getLayoutParams().width);
        assertEquals(90, placeholder.getLayoutParams().height);
    }

    @Test
    public void startingTheSdkCallsItsListenersBackAndSetsTheConfiguration() {
        MobileAdsSettingManager settings = MobileAdsSettingManager.getInstance();
        // The settings manager is a singleton, so its flags are reset here for startMain to run
        // initialization again.
        settings.initialized = false;
        settings.initializing = false;
        bd0[] status = new bd0[1];
        // The listener records the status it is called with, to check the callback receives
        // initStatus and the list is emptied afterwards.
        settings.listeners.add(given -> status[0] = given);
        AppTestSupport.startMain();
        assertTrue(settings.initialized);
        assertSame(settings.initStatus, status[0]);
        assertTrue(settings.listeners.isEmpty());
        assertEquals(List.of("ABCDEF012345"), settings.requestConfiguration.testDeviceIds);
    }

    @Test
    public void theScreenLifecycleReachesTheBanner() {
        AppTestSupport.setOnline(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The delegate's state string follows each lifecycle step, and destroy also removes the
        // banner's children.
        BannerDelegate delegate = banner(controller.get()).manager.delegate;
        controller.pause();
        assertEquals("paused", delegate.state);
        controller.resume();
        assertEquals("resumed", delegate.state);
        controller.pause().stop().destroy();
        assertEquals("destroyed", delegate.state);
        assertEquals(0, banner(controller.get()).getChildCount());
    }

    @Test
    public void offlineThereIsNoBanner() {
        // Offline, MainActivity leaves the container empty, so banner returns null.
        AppTestSupport.setOnline(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().destroy();
        assertNull(banner(controller.get()));
    }
}
