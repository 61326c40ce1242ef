/* Stand-in for Google Maps' Marker (see SupportMapFragment); its delegate is its view on the map. */
package j3;

import com.google.android.gms.maps.model.LatLng;

import h3.MapDelegate;

public final class a_2 {
    public final MapDelegate.MarkerView a;

    public a_2(MapDelegate.MarkerView view) {
        a = view;
    }

    /** Position. */
    public LatLng a() {
        return a.options.h;
    }

    /** The tag, unwrapped. */
    public Object b() {
        return a.tag;
    }
}
