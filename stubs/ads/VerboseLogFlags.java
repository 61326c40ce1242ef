/* Stand-in for the ads SDK's verbose logging flag (see AdLogger); off unless set. */
package ads;

import com.google.android.gms.internal.ads.Flag;

public final class VerboseLogFlags {
    public static final Flag<Boolean> verboseLogging = new Flag<>(false);

    private VerboseLogFlags() {
    }
}
