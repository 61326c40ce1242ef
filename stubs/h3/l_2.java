/* Stand-in for the Google Maps listener that MainActivity gives to m4 (see SupportMapFragment). */
package h3;

public interface l_2 {
    void a();
}
