/* Stand-in for Google Maps' marker click listener (see SupportMapFragment); true: handled. */
package h3;

public interface e_2 {
    boolean a(j3.a_2 marker);
}
