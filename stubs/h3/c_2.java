/* Stand-in for Google Maps' OnMapReadyCallback (see SupportMapFragment). */
package h3;

public interface c_2 {
    void onMapReady(b_2 map);
}
