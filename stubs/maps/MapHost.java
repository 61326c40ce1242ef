/* Stand-in for the map host's callback types (not served here); they declare nothing. */
package maps;

public interface MapHost {
    interface Handler {
    }

    interface Listener {
    }

    interface Callback {
    }
}
