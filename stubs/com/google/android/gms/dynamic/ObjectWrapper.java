/* Stand-in for Google Play services' ObjectWrapper (not served here): it holds one value. */
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> {
    public final T value;

    public ObjectWrapper(T value) {
        this.value = value;
    }
}
