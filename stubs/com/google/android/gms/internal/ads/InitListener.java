/* Stand-in for the Mobile Ads start listener (see MobileAdsSettingManager): it finishes the start. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import a3.bd0;

public final class InitListener {
    private final MobileAdsSettingManager settings;

    public InitListener(MobileAdsSettingManager settings) {
        this.settings = settings;
    }

    /** Marks the start done and calls each waiting listener back on the main thread. */
    public void onInitialized() {
        synchronized (settings.lock) {
            settings.initializing = false;
            settings.initialized = true;
            settings.initStatus = new bd0(settings);
            for (OnInitializationCompleteListener listener : settings.listeners) {
                MainThread.handler.post(new InitStatusTask(settings, listener));
            }
            settings.listeners.clear();
        }
    }
}
