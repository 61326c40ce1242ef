/* Stand-in for the ads SDK's flag reader (see MobileAdsSettingManager). */
package com.google.android.gms.internal.ads;

public final class FlagReader {
    public static final FlagReader INSTANCE = new FlagReader();
    public final Flags flags = new Flags();

    public static final class Flags {
        public <T> T get(Flag<T> flag) {
            return flag.get();
        }
    }
}
