/* Stand-in for the ads SDK's flag list (see MobileAdsSettingManager). */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdsFlags {
    /** Whether the start functionality is on. */
    public static final Flag<Boolean> initFunctionality = new Flag<>(true);
    private static Context context;

    private AdsFlags() {
    }

    public static void load(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
