/* Stand-in for a loaded banner's delegate (see AdView): resume, pause and destroy. */
package a3;

import android.view.View;
import android.view.ViewGroup;

public final class dm {
    public String state = "loaded";
    private final View banner;

    public dm(View banner) {
        this.banner = banner;
    }

    /** Resumes. */
    public void f() {
        state = "resumed";
    }

    /** Pauses. */
    public void c() {
        state = "paused";
    }

    /** Destroys: the banner leaves its view. */
    public void d() {
        state = "destroyed";
        ((ViewGroup) banner.getParent()).removeView(banner);
    }
}
