/* Stand-in for the ads SDK's developer-setting check flag (see AdsInternalHelper); off unless set. */
package ads;

import com.google.android.gms.internal.ads.Flag;

public final class AdDebugFlags {
    public static final Flag<Boolean> developmentSettingsCheck = new Flag<>(false);

    private AdDebugFlags() {
    }
}
