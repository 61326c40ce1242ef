/* Stand-in for the support library's ActivityCompat (not served here). */
package z;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    /** Asks the system for the permissions; the answer comes to onRequestPermissionsResult. */
    public static void b(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
