/* Stand-in for the Kotlin runtime's IntRange: from start to endInclusive by 1. */
package ranges;

public final class IntSpan extends IntStepRange {
    /** The empty span. */
    public static final IntSpan EMPTY = new IntSpan(1, 0);
    /** The shared instance, the empty span. */
    public static final IntSpan INSTANCE = EMPTY;

    public IntSpan(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
