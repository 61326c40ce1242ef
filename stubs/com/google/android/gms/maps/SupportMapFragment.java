/*
 * Stand-in for Google Maps' map fragment (Google Maps is a renderer and a service that can't run
 * here). Its view is the plain map of h3.MapDelegate; the map is handed to each waiting callback
 * on the main thread, as getMapAsync does.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ads.support.AdsInternalHelper;
import h3.MapDelegate;

public class SupportMapFragment extends Fragment {
    public final Lifecycle Z = new Lifecycle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapDelegate view = new MapDelegate(inflater.getContext());
        AdsInternalHelper.bitmapDescriptorFactory = resourceId -> new y2.d_2<>(resourceId);
        h3.h_2 delegate = new h3.h_2(new h3.b_2(view));
        Z.a = delegate;
        for (h3.c_2 callback : Z.h) {
            delegate.b.u3(new h3.g_2(callback));
        }
        Z.h.clear();
        return view;
    }

    /** The map's state in this fragment. */
    public static final class Lifecycle {
        /** The map delegate (h3.h_2), or null before the view is made. */
        public Object a;
        /** Callbacks waiting for the map. */
        public final List<h3.c_2> h = new ArrayList<>();
    }
}
