/* Stand-in for Google Maps' callback wrapper (see SupportMapFragment). */
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapReadyCallbackWrapper {
    public final OnMapReadyCallback callback;

    public MapReadyCallbackWrapper(OnMapReadyCallback callback) {
        this.callback = callback;
    }
}
