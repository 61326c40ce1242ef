/*
 * Kotlin range helpers that check their arguments, plus readers for unsigned little-endian
 * integers in a byte array.
 */
package ads.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public class RangeUtils {
    public static final IntProgression newIntProgression(int start, int end) {
        // Step -1 makes the progression descend: (5, 1) covers 5, 4, 3, 2, 1.
        return new IntProgression(start, end, -1);
    }

    public static final IntProgression withStep(IntProgression progression, int step) {
        Intrinsics.checkNotNullParameter(progression, "<this>");
        boolean positive = step > 0;
        Integer valueOf = Integer.valueOf(step);
        Intrinsics.checkNotNullParameter(valueOf, "step");
        if (positive) {
            // Keeps the direction and replaces only the step's size. Example: 10 down to 1 with
            // step 3 becomes step -3 and covers 10, 7, 4, 1.
            return new IntProgression(progression.getFirst(), progression.getLast(), progression.getStep() > 0 ? step : -step);
        }
        throw new IllegalArgumentException("Step must be positive, was: " + valueOf + ".");
    }

    public static final IntRange downTo(int start, int endExclusive) {
        // At Integer.MIN_VALUE, endExclusive - 1 would overflow, so the empty range is returned.
        // Otherwise (0, 5) gives 0..4.
        if (endExclusive <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(start, endExclusive - 1);
    }

    public static final int coerceIn(int value, int min, int max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
    }

    public static int readUnsignedShortLE(byte[] bytes, int offset) {
        return (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8);
    }

    public static long readUnsignedIntLE(byte[] bytes, int offset) {
        // The final mask undoes sign extension when the high half is 0x8000 or more. Bytes FF FF
        // FF FF give 4294967295, and 78 56 34 12 give 0x12345678.
        return ((readUnsignedShortLE(bytes, offset + 2) << 16) | (readUnsignedShortLE(bytes, offset) & 65535)) & 0xffffffffL;
    }
}
