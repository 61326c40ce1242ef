/* Stand-in for Google Maps' Marker (see SupportMapFragment); its delegate is its view on the map. */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.internal.MapDelegate;

public final class Marker {
    public final MapDelegate.MarkerView delegate;

    public Marker(MapDelegate.MarkerView view) {
        delegate = view;
    }

    public LatLng getPosition() {
        return delegate.options.position;
    }

    /** The tag, unwrapped. */
    public Object getTag() {
        return delegate.tag;
    }
}
