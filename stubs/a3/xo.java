/* Stand-in for the ads SDK's flag list (see g0_2). */
package a3;

import android.content.Context;

public final class xo {
    /** Whether the start functionality is on. */
    public static final so<Boolean> j3 = new so<>(true);
    private static Context context;

    private xo() {
    }

    /** Loads the flags for the app. */
    public static void a(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
