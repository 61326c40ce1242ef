/*
 * Checks RangeUtils' progression helpers by their first, last and step values, plus its clamping
 * and little-endian readers.
 */
package ads.support;

import static ads.support.RangeUtils.*;
import static org.junit.Assert.*;

import org.junit.Test;

import java.util.List;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public class RangeUtilsTest {
    private static void assertRange(int first, int last, int step, IntProgression range) {
        assertEquals(List.of(first, last, step), List.of(range.getFirst(), range.getLast(), range.getStep()));
    }

    @Test
    public void newIntProgressionCountsDown() {
        assertRange(9, 1, -1, newIntProgression(9, 1));
    }

    @Test
    public void withStepKeepsSign() {
        assertRange(1, 9, 2, withStep(new IntRange(1, 9), 2));
        assertRange(9, 1, -2, withStep(new IntProgression(9, 1, -1), 2));
        // Stepping 1..10 by 4 gives 1, 5, 9, so last is trimmed to 9; 10 down to 0 by 3 gives 10,
        // 7, 4, 1, and the step takes the sign of the original.
        assertRange(1, 9, 4, withStep(new IntRange(1, 10), 4));
        assertRange(10, 1, -3, withStep(newIntProgression(10, 0), 3));
        assertThrows(IllegalArgumentException.class, () -> withStep(new IntRange(1, 9), 0));
    }

    @Test
    public void downToStopsBeforeTheEnd() {
        assertRange(1, 4, 1, downTo(1, 5));
        // downTo(1, 5) ends at 4, leaving out the end value, and an end of Integer.MIN_VALUE
        // yields the shared EMPTY instance.
        assertSame(IntRange.Companion.getEMPTY(), downTo(0, Integer.MIN_VALUE));
    }

    @Test
    public void coerceInClampsToRange() {
        assertEquals(0, coerceIn(-5, 0, 10));
        assertEquals(10, coerceIn(15, 0, 10));
        assertEquals(7, coerceIn(7, 0, 10));
        assertThrows(IllegalArgumentException.class, () -> coerceIn(5, 10, 0));
    }

    @Test
    public void readsLittleEndianUnsigned() {
        assertEquals(0xCAFE, readUnsignedShortLE(new byte[] {0, (byte) 0xFE, (byte) 0xCA}, 1));
        // Both read from offset 1 with the low byte first; the high byte 0x92 shows the int result
        // stays unsigned in a long.
        assertEquals(0x92345678L, readUnsignedIntLE(new byte[] {0, 0x78, 0x56, 0x34, (byte) 0x92}, 1));
    }
}
