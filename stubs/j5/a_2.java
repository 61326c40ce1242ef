/*
 * Stand-in for the styled toast library (not served here): a real Toast whose view holds the
 * three text lines f, g and h; f carries the text.
 */
package j5;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public final class a_2 {
    /** How long it shows, in milliseconds. */
    public int c;
    /** The vertical offset from its gravity. */
    public float i;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    private final Context context;
    private int gravity = Gravity.BOTTOM;

    public a_2(Context context, String text, int durationMillis) {
        this.context = context;
        this.c = durationMillis;
        f = new TextView(context);
        f.setText(text);
        g = new TextView(context);
        h = new TextView(context);
    }

    public void a(int gravity) {
        this.gravity = gravity;
    }

    /** Shows it. */
    public void b() {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xEEFFFFFF);
        view.setPadding(24, 16, 24, 16);
        view.addView(f);
        view.addView(g);
        view.addView(h);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(c > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, (int) i);
        toast.show();
    }
}
