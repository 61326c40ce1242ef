/*
 * Exercises MainActivity's locate flow under Robolectric: the explaining dialog and the permission
 * request, the camera move to a network fix inside Taiwan, the whole-island fallback with a toast
 * for a fix abroad or none, the settings prompt when GPS is off, and the handling of granted and
 * denied results. setUp serves two stations and turns location and both providers on in the shadow
 * LocationManager, and tearDown stops the server. Tests call fix() and grant() before they start
 * the activity and tap fab0.
 */
package com.tw.evsanix.weatheraws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.google.android.gms.maps.internal.MapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private static final String PERMISSION = Manifest.permission.ACCESS_COARSE_LOCATION;
    private ShadowLocationManager locations;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serve(
                AppTestSupport.station("25.03", "121.51", "臺北", "466920", "3.5", "0.82"),
                AppTestSupport.station("22.57", "120.32", "高雄", "467440", "0.0", "0.66"));
        // The shadow of the application's LocationManager; the switches, providers and last known
        // fix set on it here and in the tests are what the activity finds when fab0 is tapped.
        locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        // Location and both providers start on; locateWithGpsOffAsksToOpenTheLocationSettings
        // turns only GPS off and still gets the settings dialog, so the GPS provider's state is
        // what is checked.
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
    }

    private void fix(double lat, double lon) {
        // The fix goes only to the network provider; GPS keeps no last known location, and a test
        // that skips fix() has no fix at all.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /** Starts with the permission, moves to the whole island, then taps the locate button. */
    private MapDelegate locate() {
        grant();
        MainActivity main = AppTestSupport.startMain();
        // fab1 already puts the camera on the whole island, so in the abroad and no-fix tests only
        // the toast shows that fab0 ran.
        main.findViewById(R.id.fab1).performClick();
        main.findViewById(R.id.fab0).performClick();
        return AppTestSupport.map(main);
    }

    private static void assertWholeIsland(MapDelegate map) {
        // 23.97565 and 7.1 are the whole-island camera's latitude and zoom; longitude is not
        // checked here, while MapTest expects 119.97388194.
        assertEquals(23.97565, map.camera.target.latitude, 1e-9);
        assertEquals(7.1f, map.camera.zoom, 1e-6f);
    }

    @Test
    public void locateWithoutPermissionExplainsThenAsksForIt() {
        MainActivity main = AppTestSupport.startMain();
        main.findViewById(R.id.fab0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.user_location_permission), AppTestSupport.dialogText(dialog, R.id.dialog_title));
        assertEquals(main.getString(R.string.user_location_message), AppTestSupport.dialogText(dialog, R.id.dialog_message));
        dialog.findViewById(R.id.dialog_positive).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // 100 is the request code the other tests pass back through onRequestPermissionsResult.
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[] {PERMISSION}, request.requestedPermissions);
        // The dialog's positive button runs its action and then dismisses the dialog, so it is
        // gone once the request is made.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void locateGoesToAFixInTaiwan() {
        fix(25.03, 121.56);
        MapDelegate map = locate();
        // A fix inside Taiwan is centred exactly, at zoom 10, with the my-location layer on.
        assertEquals(25.03, map.camera.target.latitude, 1e-9);
        assertEquals(121.56, map.camera.target.longitude, 1e-9);
        assertEquals(10f, map.camera.zoom, 1e-6f);
        assertTrue(map.myLocationEnabled);
    }

    @Test
    public void locateShowsTheWholeIslandForAFixAbroad() {
        fix(35.68, 139.69);
        MapDelegate map = locate();
        assertEquals("取得位置不在台灣範圍內，將顯示全灣全區。", AppTestSupport.lastToast());
        assertWholeIsland(map);
    }

    @Test
    public void locateShowsTheWholeIslandWithoutAFix() {
        MapDelegate map = locate();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_can_not_locate), AppTestSupport.lastToast());
        assertWholeIsland(map);
    }

    @Test
    public void locateWithGpsOffAsksToOpenTheLocationSettings() {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        grant();
        MainActivity main = AppTestSupport.startMain();
        main.findViewById(R.id.fab0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.str_location_setting), AppTestSupport.dialogText(dialog, R.id.dialog_title));
        assertEquals(main.getString(R.string.str_location_setting_message2), AppTestSupport.dialogText(dialog, R.id.dialog_message));
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // A second tap shows the dialog again; its negative button gives the cannot-locate toast
        // instead of a settings screen.
        main.findViewById(R.id.fab0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
        assertEquals(main.getString(R.string.str_can_not_locate), AppTestSupport.lastToast());
    }

    @Test
    public void grantedPermissionDownloadsUnlessTheDataCameAndShowsTheIsland() {
        // Offline when the map comes, so no data yet.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The controller lets the network change between lifecycle steps: online for create,
        // offline from start through visible, online again before the grant.
        AppTestSupport.setOnline(true);
        controller.create();
        AppTestSupport.setOnline(false);
        MainActivity main = controller.start().resume().visible().get();
        AppTestSupport.setOnline(true);
        grant();
        // The grant is delivered by hand with request code 100; grant() first makes the permission
        // state agree with the reported result.
        main.onRequestPermissionsResult(100, new String[] {PERMISSION}, new int[] {PackageManager.PERMISSION_GRANTED});
        // The granted result itself brings the download that failed offline: both stations arrive
        // and the camera goes to the whole island.
        assertEquals("2", ((TextView) main.findViewById(R.id.count_txt)).getText().toString());
        assertEquals("2 " + main.getString(R.string.str_updated), AppTestSupport.lastToast());
        assertWholeIsland(AppTestSupport.map(main));

        MainActivity ready = AppTestSupport.startMain();
        // The toast count is taken after startMain, so that activity's own update toast is not
        // counted.
        int toasts = ShadowToast.shownToastCount();
        // The camera is first moved onto the first station at zoom 12, so the whole-island check
        // below shows that the grant moved it back.
        AppTestSupport.map(ready).camera = new CameraPosition(new LatLng(25.03, 121.51), 12f, 0f, 0f);
        ready.onRequestPermissionsResult(100, new String[] {PERMISSION}, new int[] {PackageManager.PERMISSION_GRANTED});
        // No new toast: with the data already downloaded, the grant brings no second download.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertWholeIsland(AppTestSupport.map(ready));
    }

    @Test
    public void permissionDeniedForGoodOffersTheAppSettings() {
        MainActivity main = AppTestSupport.startMain();
        // A denied result brings up the dialog whose positive button opens this app's details
        // page, addressed by a package URI built from BuildConfig.APPLICATION_ID.
        main.onRequestPermissionsResult(100, new String[] {PERMISSION}, new int[] {PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.str_location_setting_message), AppTestSupport.dialogText(dialog, R.id.dialog_message));
        dialog.findViewById(R.id.dialog_positive).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals(Uri.fromParts("package", BuildConfig.APPLICATION_ID, null), intent.getData());
    }

    @Test
    public void taiwanHasStrictEdges() {
        // The activity is built but never created, so inTaiwan has to work without onCreate having
        // run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        assertTrue(main.inTaiwan(25.03, 121.56));
        // Each false case probes one side: latitude 25.7 north and 21.0 south, longitude 117.0
        // west and 122.7 east; widening any bound to take in one of them breaks this test.
        assertFalse(main.inTaiwan(25.7, 121.0));
        assertFalse(main.inTaiwan(21.0, 121.0));
        assertFalse(main.inTaiwan(23.5, 117.0));
        assertFalse(main.inTaiwan(23.5, 122.7));
    }
}
