/* Stand-in for Google Maps' info window adapter wrapper (see SupportMapFragment). */
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.GoogleMap;

public final class InfoWindowAdapterWrapper {
    public final GoogleMap.InfoWindowAdapter adapter;

    public InfoWindowAdapterWrapper(GoogleMap.InfoWindowAdapter adapter) {
        this.adapter = adapter;
    }
}
