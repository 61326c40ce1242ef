/* Stand-in for Google Maps' BitmapDescriptor (see SupportMapFragment): what the factory gave. */
package maps;

public final class BitmapHandle {
    public final Object descriptor;
    public final int kind;

    public BitmapHandle(Object descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
    }
}
