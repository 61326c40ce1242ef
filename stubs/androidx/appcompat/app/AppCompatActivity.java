/*
 * Stand-in for AppCompat's activity base class (AppCompat is not served here). A plain
 * android.app.Activity with the support action bar on a Toolbar and a fragment lookup by id.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.app.Fragment;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        supportActionBar = toolbar == null ? null : new ActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(this);
    }

    /** The action bar, acting on the toolbar that stands for it. */
    public static final class ActionBar {
        private final Toolbar toolbar;
        private boolean showHome;
        private boolean useLogo;

        ActionBar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Shows the home part of the bar (its icon). */
        public void setDisplayShowHomeEnabled(boolean enabled) {
            showHome = enabled;
        }

        /** Uses the icon as the bar's logo. */
        public void setDisplayUseLogoEnabled(boolean enabled) {
            useLogo = enabled;
        }

        /** Sets the icon, shown when the home part and the logo are on. */
        public void setIcon(int iconResId) {
            toolbar.setLogo(showHome && useLogo ? iconResId : 0);
        }

        public void setTitle(CharSequence title) {
            toolbar.setTitle(title);
        }

        public void setSubtitle(CharSequence subtitle) {
            toolbar.setSubtitle(subtitle);
        }
    }

    /** The activity's fragments. */
    public static final class FragmentManager {
        private final Activity activity;

        FragmentManager(Activity activity) {
            this.activity = activity;
        }

        /** The fragment with this id, or null. */
        public Fragment findFragmentById(int id) {
            return activity.getFragmentManager().findFragmentById(id);
        }
    }
}
