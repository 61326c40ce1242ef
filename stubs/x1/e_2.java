/* Stand-in for the Mobile Ads AdSize (see AdView): a width and height in dp. */
package x1;

public final class e_2 {
    /** The standard banner. */
    public static final e_2 q = new e_2(320, 50);
    public final int width;
    public final int height;
    /** Adaptive. */
    public boolean d_4;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
