/* Stand-in for Google Maps' LatLng (see SupportMapFragment). */
package com.google.android.gms.maps.model;

public final class LatLng {
    /** Latitude. */
    public final double h;
    /** Longitude. */
    public final double i;

    public LatLng(double latitude, double longitude) {
        h = latitude;
        i = longitude;
    }
}
