/* Stand-in for kotlinx.coroutines' thread context updates (see ExecutionContext). */
package dispatch;

import coroutines.ExecutionContext;

public final class ThreadState {
    /** update's answer when it changed nothing; restore then does nothing. */
    public static final Object NO_CHANGE = new Object();

    private ThreadState() {
    }

    /** Puts the value on the thread and returns what was there; a null value changes nothing. */
    public static Object update(ExecutionContext context, Object value) {
        if (value == null) {
            return NO_CHANGE;
        }
        Object old = context.threadState.get();
        context.threadState.set(value);
        return old;
    }

    public static void restore(ExecutionContext context, Object oldValue) {
        if (oldValue != NO_CHANGE) {
            context.threadState.set(oldValue);
        }
    }
}
