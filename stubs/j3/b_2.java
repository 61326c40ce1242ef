/* Stand-in for Google Maps' MarkerOptions (see SupportMapFragment). */
package j3;

import com.google.android.gms.maps.model.LatLng;

import maps.BitmapHandle;

public final class b_2 {
    /** Position. */
    public LatLng h;
    /** Title. */
    public String i;
    /** Snippet. */
    public String j;
    /** Icon. */
    public BitmapHandle k;
}
