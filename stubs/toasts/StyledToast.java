/*
 * Stand-in for the styled toast library (not served here): a real Toast whose view holds the
 * three text lines f, g and h; f carries the text.
 */
package toasts;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public final class StyledToast {
    /** In milliseconds. */
    public int duration;
    /** The vertical offset from its gravity. */
    public float i;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    private final Context context;
    private int gravity = Gravity.BOTTOM;

    public StyledToast(Context context, String text, int durationMillis) {
        this.context = context;
        this.duration = durationMillis;
        f = new TextView(context);
        f.setText(text);
        g = new TextView(context);
        h = new TextView(context);
    }

    public void a(int gravity) {
        this.gravity = gravity;
    }

    public void show() {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xEEFFFFFF);
        view.setPadding(24, 16, 24, 16);
        view.addView(f);
        view.addView(g);
        view.addView(h);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, (int) i);
        toast.show();
    }
}
