/*
 * Stand-in for the Kotlin runtime's IntProgression: first and step as given, last the last
 * element that the step reaches from first within the given bound (the bound when empty).
 */
package ranges;

public class IntStepRange {
    public final int first;
    public final int last;
    public final int step;

    public IntStepRange(int first, int last, int step) {
        this.first = first;
        this.last = step > 0 && first < last ? last - Math.floorMod(Math.floorMod(last, step) - Math.floorMod(first, step), step)
                : step < 0 && first > last ? last + Math.floorMod(Math.floorMod(first, -step) - Math.floorMod(last, -step), -step)
                : last;
        this.step = step;
    }
}
