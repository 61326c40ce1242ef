/* Stand-in for the ads SDK's main-thread handler (see MobileAdsSettingManager). */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
