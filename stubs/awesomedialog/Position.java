/* Stand-in for the dialog library's position (not served here): where the dialog sits. */
package awesomedialog;

import android.view.Gravity;

public enum Position {
    CENTER(Gravity.CENTER);

    public final int gravity;

    Position(int gravity) {
        this.gravity = gravity;
    }
}
