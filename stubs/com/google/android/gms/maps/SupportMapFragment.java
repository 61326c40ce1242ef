/*
 * Stand-in for Google Maps' map fragment (Google Maps is a renderer and a service that can't run
 * here). Its view is the plain map of MapDelegate; the map is handed to each waiting callback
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
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.MapDelegate;
import com.google.android.gms.maps.internal.MapFragmentDelegate;
import com.google.android.gms.maps.internal.MapReadyCallbackWrapper;

public class SupportMapFragment extends Fragment {
    public final Lifecycle mapLifecycle = new Lifecycle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapDelegate view = new MapDelegate(inflater.getContext());
        AdsInternalHelper.bitmapDescriptorFactory = resourceId -> new ObjectWrapper<>(resourceId);
        MapFragmentDelegate delegate = new MapFragmentDelegate(new GoogleMap(view));
        mapLifecycle.delegate = delegate;
        for (OnMapReadyCallback callback : mapLifecycle.pendingCallbacks) {
            delegate.delegate.getMapAsync(new MapReadyCallbackWrapper(callback));
        }
        mapLifecycle.pendingCallbacks.clear();
        return view;
    }

    /** The map's state in this fragment. */
    public static final class Lifecycle {
        /** The map delegate (MapFragmentDelegate), or null before the view is made. */
        public Object delegate;
        /** Callbacks waiting for the map. */
        public final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    }
}
