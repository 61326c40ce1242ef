/* Stand-in for Google Maps' MarkerOptions (see SupportMapFragment). */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptor icon;
}
