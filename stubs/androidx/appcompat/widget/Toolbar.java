/*
 * Stand-in for AppCompat's Toolbar (AppCompat is not served here): a view group from XML whose
 * title and subtitle are TextViews among its direct children; the logo sits beside the title.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Toolbar extends LinearLayout {
    private final TextView title;
    private final TextView subtitle;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        subtitle = new TextView(context);
        addView(title);
        addView(subtitle);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setSubtitle(CharSequence text) {
        subtitle.setText(text);
    }

    public void setTitleTextColor(int color) {
        title.setTextColor(color);
    }

    public void setSubtitleTextColor(int color) {
        subtitle.setTextColor(color);
    }

    /** 0 removes the logo. */
    public void setLogo(int resId) {
        title.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
