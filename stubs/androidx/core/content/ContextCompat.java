/* Stand-in for the support library's ContextCompat (not served here). */
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {
    private ContextCompat() {
    }

    /** PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static final class Api23Impl {
        private Api23Impl() {
        }

        /** A colour resource's value. */
        public static int getColor(Context context, int colorResId) {
            return context.getColor(colorResId);
        }
    }
}
