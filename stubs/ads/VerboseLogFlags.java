/* Stand-in for the ads SDK's verbose logging flag (see AdLogger); off unless set. */
package ads;

import a3.so;

public final class VerboseLogFlags {
    public static final so<Boolean> verboseLogging = new so<>(false);

    private VerboseLogFlags() {
    }
}
