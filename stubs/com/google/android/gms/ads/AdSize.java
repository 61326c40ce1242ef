/* Stand-in for the Mobile Ads AdSize (see AdView): a width and height in dp. */
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard banner. */
    public static final AdSize BANNER = new AdSize(320, 50);
    public final int width;
    public final int height;
    public boolean adaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
