/* Stand-in for the Mobile Ads AdRequest and its builder (see AdView); it asks for nothing more. */
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
