/* Stand-in for the ads SDK's ad debug logging state (see AdsInternalHelper). */
package ads;

public final class DebugLogState {
    public static final Object lock = new Object();
    /** Read and written under lock. */
    public static boolean loggingEnabled;

    private DebugLogState() {
    }
}
