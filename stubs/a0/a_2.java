/* Stand-in for the support library's ContextCompat (not served here). */
package a0;

import android.content.Context;
import android.os.Process;

public final class a_2 {
    private a_2() {
    }

    /** PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static final class c_2 {
        private c_2() {
        }

        /** A colour resource's value. */
        public static int a(Context context, int colorResId) {
            return context.getColor(colorResId);
        }
    }
}
