/* Stand-in for the Kotlin runtime's constructor marker: a type no caller can make. */
package markers;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
