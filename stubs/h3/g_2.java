/* Stand-in for Google Maps' callback wrapper (see SupportMapFragment). */
package h3;

public final class g_2 {
    public final c_2 a;

    public g_2(c_2 callback) {
        a = callback;
    }
}
