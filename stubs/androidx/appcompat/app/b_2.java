/*
 * Stand-in for AppCompat's AlertDialog and its builder (AppCompat is not served here): a plain
 * dialog that shows the layout set on the builder's parameters.
 */
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class b_2 extends Dialog {
    private final int layoutResId;

    b_2(Context context, int theme, int layoutResId) {
        super(context, theme);
        this.layoutResId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
    }

    /** The builder. */
    public static final class a_2 {
        public final Params a = new Params();
        private final Context context;
        private final int theme;

        public a_2(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /** Creates the dialog; show() puts its view up. */
        public b_2 a() {
            return new b_2(context, theme, a.i);
        }
    }

    /** The builder's parameters. */
    public static final class Params {
        /** The dialog's layout. */
        public int i;
    }
}
