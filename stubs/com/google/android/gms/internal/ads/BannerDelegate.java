/* Stand-in for a loaded banner's delegate (see AdView): resume, pause and destroy. */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

public final class BannerDelegate {
    public String state = "loaded";
    private final View banner;

    public BannerDelegate(View banner) {
        this.banner = banner;
    }

    public void resume() {
        state = "resumed";
    }

    public void pause() {
        state = "paused";
    }

    /** The banner leaves its view. */
    public void destroy() {
        state = "destroyed";
        ((ViewGroup) banner.getParent()).removeView(banner);
    }
}
