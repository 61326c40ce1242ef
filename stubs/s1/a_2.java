/* Stand-in for the dialog library's position (not served here): where the dialog sits. */
package s1;

import android.view.Gravity;

public enum a_2 {
    CENTER(Gravity.CENTER);

    public final int gravity;

    a_2(int gravity) {
        this.gravity = gravity;
    }
}
