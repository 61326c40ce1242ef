/*
 * Stand-in for the Mobile Ads settings manager (an ad service, not rebuilt here). MainActivity
 * drives its start; the delegate finishes it on the main thread through InitListener, which calls
 * the waiting listeners back with the init status.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;

import a3.bd0;

public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    /** Listeners waiting for the start to finish. */
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final Object lock = new Object();
    public Delegate delegate;
    public boolean initializing;
    public boolean initialized;
    public RequestConfiguration requestConfiguration;
    public bd0 initStatus;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public String getVersionString() {
        return "1.0.1";
    }

    public bd0 getInitializationStatus() {
        return initStatus;
    }

    public void createDelegate(Context context) {
        if (delegate == null) {
            delegate = new Delegate();
        }
    }

    public static final class Delegate {
        private InitListener initListener;
        private AdapterCreator adapterCreator;
        private String appId;
        private ObjectWrapper<?> context;

        public void setInitListener(InitListener listener) {
            initListener = listener;
        }

        public void setAdapterCreator(AdapterCreator creator) {
            adapterCreator = creator;
        }

        /** Starts; it finishes on the main thread. */
        public void initialize() {
            MainThread.handler.post(initListener::onInitialized);
        }

        public void E1(String appId, ObjectWrapper<?> context) {
            this.appId = appId;
            this.context = context;
        }
    }
}
