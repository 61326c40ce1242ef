/* Stand-in for Google Maps' BitmapDescriptor (see SupportMapFragment): what the factory gave. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final Object descriptor;
    public final int kind;

    public BitmapDescriptor(Object descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
    }
}
