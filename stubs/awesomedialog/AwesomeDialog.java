/*
 * Stand-in for the dialog library's helpers (not served here): they put texts, colours and
 * backgrounds on the views of the dialog's layout (awesome_dilaog); a button runs its action and
 * closes the dialog.
 */
package awesomedialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tw.evsanix.weatheraws.R;

/**
 * Static helpers fill the views of a dialog whose layout holds dialog_title, dialog_message,
 * dialog_negative and dialog_positive; each button helper makes its button visible and, on a
 * click, runs the action before dismissing the dialog.
 */
public final class AwesomeDialog {
    private AwesomeDialog() {
    }

    public static void title(Dialog dialog, String text, Typeface typeface, int color, int alignment) {
        setText(dialog.findViewById(R.id.dialog_title), text, typeface, color, alignment);
    }

    public static void body(Dialog dialog, String text, Typeface typeface, int color, int alignment) {
        setText(dialog.findViewById(R.id.dialog_message), text, typeface, color, alignment);
    }

    public static void position(Dialog dialog, Position position) {
        dialog.getWindow().setGravity(position.gravity);
    }

    public static void background(Dialog dialog, int backgroundResId) {
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).setBackgroundResource(backgroundResId);
    }

    public static void onNegative(Dialog dialog, String text, int backgroundResId, int color, Runnable action) {
        setButton(dialog, dialog.findViewById(R.id.dialog_negative), text, backgroundResId, color, action);
    }

    public static void onPositive(Dialog dialog, String text, int backgroundResId, int color, Runnable action) {
        setButton(dialog, dialog.findViewById(R.id.dialog_positive), text, backgroundResId, color, action);
    }

    private static void setText(TextView view, String text, Typeface typeface, int color, int alignment) {
        view.setText(text);
        view.setTextColor(color);
        view.setTextAlignment(alignment);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    private static void setButton(Dialog dialog, Button button, String text, int backgroundResId, int color, Runnable action) {
        button.setText(text);
        button.setTextColor(color);
        button.setBackgroundResource(backgroundResId);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(view -> {
            action.run();
            dialog.dismiss();
        });
    }
}
