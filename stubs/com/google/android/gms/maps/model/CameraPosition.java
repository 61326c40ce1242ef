/* Stand-in for Google Maps' CameraPosition (see SupportMapFragment). */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    /** Target. */
    public final LatLng h;
    /** Zoom. */
    public final float i;
    /** Tilt. */
    public final float j;
    /** Bearing. */
    public final float k;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        h = target;
        i = zoom;
        j = tilt;
        k = bearing;
    }
}
