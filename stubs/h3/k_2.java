/* Stand-in for Google Maps' info window adapter wrapper (see SupportMapFragment). */
package h3;

public final class k_2 {
    public final b_2.a_2 a;

    public k_2(b_2.a_2 adapter) {
        a = adapter;
    }
}
