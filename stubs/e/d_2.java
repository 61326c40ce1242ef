/*
 * Stand-in for AppCompat's activity base class (AppCompat is not served here). A plain
 * android.app.Activity with the support action bar on a Toolbar and a fragment lookup by id.
 */
package e;

import android.app.Activity;
import android.app.Fragment;

import androidx.appcompat.widget.Toolbar;

public class d_2 extends Activity {
    private Bar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        supportActionBar = toolbar == null ? null : new Bar(toolbar);
    }

    public Bar getSupportActionBar() {
        return supportActionBar;
    }

    public Fragments getSupportFragmentManager() {
        return new Fragments(this);
    }

    /** The action bar, acting on the toolbar that stands for it. */
    public static final class Bar {
        private final Toolbar toolbar;
        private boolean showHome;
        private boolean useLogo;

        Bar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Shows the home part of the bar (its icon). */
        public void n(boolean enabled) {
            showHome = enabled;
        }

        /** Uses the icon as the bar's logo. */
        public void m(boolean enabled) {
            useLogo = enabled;
        }

        /** Sets the icon, shown when the home part and the logo are on. */
        public void o(int iconResId) {
            toolbar.setLogo(showHome && useLogo ? iconResId : 0);
        }

        public void r(CharSequence title) {
            toolbar.setTitle(title);
        }

        public void q(CharSequence subtitle) {
            toolbar.setSubtitle(subtitle);
        }
    }

    /** The activity's fragments. */
    public static final class Fragments {
        private final Activity activity;

        Fragments(Activity activity) {
            this.activity = activity;
        }

        /** The fragment with this id, or null. */
        public Fragment H(int id) {
            return activity.getFragmentManager().findFragmentById(id);
        }
    }
}
