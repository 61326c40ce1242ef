/* Stand-in for Google Maps' info window click listener (see SupportMapFragment). */
package h3;

public interface j_2 {
    void a(j3.a_2 marker);
}
