/* Stand-in for the ads SDK's flag (see g0_2): a value that get() gives, the default unless set. */
package a3;

public final class so<T> {
    public T value;

    public so(T defaultValue) {
        value = defaultValue;
    }

    public T get() {
        return value;
    }
}
