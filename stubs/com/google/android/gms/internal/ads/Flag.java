/* Stand-in for the ads SDK's flag (see MobileAdsSettingManager): a value that get() gives, the default unless set. */
package com.google.android.gms.internal.ads;

public final class Flag<T> {
    public T value;

    public Flag(T defaultValue) {
        value = defaultValue;
    }

    public T get() {
        return value;
    }
}
