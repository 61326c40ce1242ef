/*
 * Drives a full launch from the launcher intent: the weatheraws.obs.server system property points
 * the app at an ObservationServer reading stubs/opendata/stations.csv, the main looper is advanced
 * past the splash delay, and the intent the splash started is used to build MainActivity. The
 * decor view is then drawn into a bitmap and saved, and text is read back from the toolbar, the
 * station count, any showing dialog and the latest toast.
 */
package com.tw.evsanix.weatheraws;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import androidx.appcompat.widget.Toolbar;
import opendata.ObservationServer;

/**
 * Starts the app as Android does, with Robolectric as its host: the observation service stand-in
 * on this machine, the launcher intent, the splash, then MainActivity. Writes the main screen to
 * target/main-screen.png and prints what it shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        ObservationServer server = new ObservationServer(0, Paths.get("stubs/opendata/stations.csv"));
        // Set before the activities are built so they use this server.
        System.setProperty("weatheraws.obs.server", server.address());
        AppTestSupport.setOnline(true);

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Two seconds covers the splash's 1500 ms delay, so its result has started MainActivity by
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getNextStartedActivity returns the intent the splash started, and building from it gives
        // MainActivity the same intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View window = main.getWindow().getDecorView();
        // Native graphics mode makes this draw real pixels at the decor view's laid-out size.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The first two toolbar children are taken as the title and subtitle views.
        TextView title = (TextView) ((Toolbar) main.findViewById(R.id.toolbar)).getChildAt(0);
        TextView subtitle = (TextView) ((Toolbar) main.findViewById(R.id.toolbar)).getChildAt(1);
        System.out.println("Screen: target/main-screen.png");
        System.out.println("Toolbar: " + title.getText() + " / " + subtitle.getText());
        System.out.println("Stations: " + ((TextView) main.findViewById(R.id.count_txt)).getText());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + AppTestSupport.dialogText(dialog, R.id.dialog_title)
                    + " / " + AppTestSupport.dialogText(dialog, R.id.dialog_message));
        }
        System.out.println("Toast: " + AppTestSupport.lastToast());
        server.stop();
    }
}
