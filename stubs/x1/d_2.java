/* Stand-in for the Mobile Ads AdRequest and its builder (see AdView); it asks for nothing more. */
package x1;

public final class d_2 {
    public d_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
