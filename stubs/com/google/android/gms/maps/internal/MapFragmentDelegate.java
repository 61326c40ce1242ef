/* Stand-in for Google Maps' fragment delegate (see SupportMapFragment): it hands out the map. */
package com.google.android.gms.maps.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;

public final class MapFragmentDelegate {
    public final Delegate delegate;

    public MapFragmentDelegate(GoogleMap map) {
        delegate = new Delegate(map);
    }

    public static final class Delegate {
        private final GoogleMap map;

        Delegate(GoogleMap map) {
            this.map = map;
        }

        /** Gives the map to the callback on the main thread. */
        public void getMapAsync(MapReadyCallbackWrapper callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.callback.onMapReady(map));
        }
    }
}
