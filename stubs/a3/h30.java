/* Stand-in for the ads SDK's main-thread handler (see g0_2). */
package a3;

import android.os.Handler;
import android.os.Looper;

public final class h30 {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private h30() {
    }
}
