/* Stand-in for Google Play services' ObjectWrapper (not served here): it holds one value. */
package y2;

public final class d_2<T> {
    public final T a;

    public d_2(T value) {
        a = value;
    }
}
