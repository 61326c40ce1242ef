/*
 * Application subclass that holds one process-wide list of aws_obs_data. The static accessors on
 * Global delegate to the Companion singleton, which reads and replaces the private static field.
 */
package com.tw.evsanix.weatheraws;

import android.app.Application;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Global extends Application {
    public static final Companion Companion = new Companion(null);

    /**
     * Starts as an empty list rather than null. No accessor synchronizes, so every caller shares
     * and mutates the same list.
     */
    private static ArrayList<aws_obs_data> G_AWSOBSList = new ArrayList<>();

    public static ArrayList<aws_obs_data> getG_AWSOBSList() {
        return Companion.getG_AWSOBSList();
    }

    public static void setG_AWSOBSList(ArrayList<aws_obs_data> arrayList) {
        Companion.setG_AWSOBSList(arrayList);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ArrayList<aws_obs_data> getG_AWSOBSList() {
            return Global.G_AWSOBSList;
        }

        public final void setG_AWSOBSList(ArrayList<aws_obs_data> arrayList) {
            // Null is rejected before assignment, so the field stays non-null.
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            Global.G_AWSOBSList = arrayList;
        }
    }
}
