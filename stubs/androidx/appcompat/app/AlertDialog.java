/*
 * Stand-in for AppCompat's AlertDialog and its builder (AppCompat is not served here): a plain
 * dialog that shows the layout set on the builder's parameters.
 */
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class AlertDialog extends Dialog {
    private final int layoutResId;

    AlertDialog(Context context, int theme, int layoutResId) {
        super(context, theme);
        this.layoutResId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
    }

    public static final class Builder {
        public final Params params = new Params();
        private final Context context;
        private final int theme;

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /** Creates the dialog; show() puts its view up. */
        public AlertDialog create() {
            return new AlertDialog(context, theme, params.viewLayoutResId);
        }
    }

    /** The builder's parameters. */
    public static final class Params {
        /** The dialog's layout. */
        public int viewLayoutResId;
    }
}
