/*
 * Holds the device and service state the tests share in statics: serve creates a temporary
 * stations file and an ObservationServer over it and publishes its address in a system property,
 * writeStations rewrites that file, and stopServer stops the server once. setOnline sets the
 * network state, and the remaining helpers start MainActivity and read back what it shows.
 */
package com.tw.evsanix.weatheraws;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.internal.MapDelegate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import opendata.ObservationServer;

/** The device and service set-up that the app's tests share. */
final class AppTestSupport {
    /**
     * Set by serve and cleared by stopServer; stations must be set by serve before writeStations
     * is called.
     */
    static ObservationServer server;
    static Path stations;

    private AppTestSupport() {
    }

    static void setOnline(boolean online) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setDefaultNetworkActive(online);
        // Offline leaves the capabilities with no transport, while online adds Wi-Fi, alongside
        // the default-network flag.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** A station row: rain is H_24R, humidity HUMD. */
    static String station(String lat, String lon, String name, String id, String rain, String humidity) {
        // Twenty-three columns; humidity is the tenth and rain the twelfth, and the others are
        // fixed.
        return String.join(",", lat, lon, name, id, "2026-12-16 15:00:00", "12.5", "90", "3.2", "21.4", humidity,
                "1013.2", rain, "6.1", "80", "1410", "23.0", "1300", "18.2", "0500", "臺北市", "01", "中正區", "0100");
    }

    /** Serves these rows from the observation service stand-in, and points the app at it. */
    static void serve(String... rows) throws IOException {
        stations = Files.createTempFile("stations", ".csv");
        writeStations(rows);
        server = new ObservationServer(0, stations);
        System.setProperty("weatheraws.obs.server", server.address());
    }

    static void writeStations(String... rows) throws IOException {
        // Rows are joined by newlines and written as UTF-8, replacing the previous contents.
        Files.write(stations, String.join("\n", rows).getBytes(StandardCharsets.UTF_8));
    }

    static void stopServer() {
        if (server != null) {
            server.stop();
            // Cleared so a second call, as from a tearDown after a test that never served, does
            // nothing.
            server = null;
        }
    }

    /** Starts MainActivity online and lets the map and the download happen. */
    static MainActivity startMain() {
        setOnline(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the work the activity posted during start-up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static MapDelegate map(MainActivity activity) {
        return (MapDelegate) activity.getFragmentManager().findFragmentById(R.id.map).getView();
    }

    static String lastToast() {
        // Null when no toast was shown; otherwise the text of the first child of the toast's view,
        // which must be a TextView.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString();
    }

    static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
