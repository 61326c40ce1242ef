/* Stand-in for the Mobile Ads view's manager (see AdView): it holds the banner's delegate. */
package com.google.android.gms.internal.ads;

public final class AdViewManager {
    /** The loaded banner's delegate, or null before a load. */
    public BannerDelegate delegate;
}
