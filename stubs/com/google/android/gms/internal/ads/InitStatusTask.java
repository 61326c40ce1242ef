/* Stand-in for the Mobile Ads task that gives a listener the init status (see MobileAdsSettingManager). */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitStatusTask implements Runnable {
    private final MobileAdsSettingManager settings;
    private final OnInitializationCompleteListener listener;

    public InitStatusTask(MobileAdsSettingManager settings, OnInitializationCompleteListener listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(settings.initStatus);
    }
}
