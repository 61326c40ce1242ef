/*
 * Stand-in for the Mobile Ads settings manager (an ad service, not rebuilt here). MainActivity
 * drives its start; the delegate finishes it on the main thread through a3.un, which calls the
 * waiting listeners back with the init status.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;

import a3.bd0;
import a3.h30;
import a3.ow;
import a3.un;

public final class g0_2 {
    private static g0_2 instance;

    /** Listeners waiting for the start to finish. */
    public final ArrayList<b2.c_2> a = new ArrayList<>();
    /** The lock. */
    public final Object b = new Object();
    public Delegate c;
    /** Starting. */
    public boolean d_4;
    /** Started. */
    public boolean e;
    /** The request configuration. */
    public x1.l_2 f;
    /** The init status. */
    public bd0 g;

    public static synchronized g0_2 a() {
        if (instance == null) {
            instance = new g0_2();
        }
        return instance;
    }

    /** The version. */
    public String b() {
        return "1.0.1";
    }

    /** The init status. */
    public bd0 c() {
        return g;
    }

    /** Makes the delegate. */
    public void d(Context context) {
        if (c == null) {
            c = new Delegate();
        }
    }

    public static final class Delegate {
        private un initListener;
        private ow adapterCreator;
        private String appId;
        private y2.d_2<?> context;

        public void M1(un listener) {
            initListener = listener;
        }

        public void p2(ow creator) {
            adapterCreator = creator;
        }

        /** Starts; it finishes on the main thread. */
        public void b() {
            h30.b.post(initListener::a);
        }

        public void E1(String appId, y2.d_2<?> context) {
            this.appId = appId;
            this.context = context;
        }
    }
}
