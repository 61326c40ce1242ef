/* Stand-in for the ads SDK's developer-setting check flag (see AdsInternalHelper); off unless set. */
package ads;

import a3.so;

public final class AdDebugFlags {
    public static final so<Boolean> developmentSettingsCheck = new so<>(false);

    private AdDebugFlags() {
    }
}
