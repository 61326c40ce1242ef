/* Stand-in for Google Maps' CameraUpdateFactory and CameraUpdate (see SupportMapFragment). */
package r;

import com.google.android.gms.maps.model.CameraPosition;

public final class c_2 {
    public final CameraPosition a;

    private c_2(CameraPosition position) {
        a = position;
    }

    /** An update that moves the camera to the position. */
    public static c_2 e(CameraPosition position) {
        return new c_2(position);
    }
}
