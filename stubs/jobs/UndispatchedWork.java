/*
 * Stand-in for kotlinx.coroutines' UndispatchedCoroutine: work that may take over the thread
 * state saved for it and put it back itself when it ends.
 */
package jobs;

import coroutines.ExecutionContext;
import coroutines.Resumable;
import dispatch.ThreadState;

public abstract class UndispatchedWork<T> implements Resumable<T> {
    private ExecutionContext savedContext;
    private Object savedState;
    private boolean restoredHere;

    void saveThreadContext(ExecutionContext context, Object oldState) {
        savedContext = context;
        savedState = oldState;
    }

    /** Puts the saved state back; a subclass calls it when its work ends. */
    protected void restoreThreadContext() {
        if (savedContext != null) {
            ThreadState.restore(savedContext, savedState);
            savedContext = null;
            restoredHere = true;
        }
    }

    /** Forgets the saved state; true when the caller must still restore it. */
    public boolean clearThreadContext() {
        boolean restore = !restoredHere;
        savedContext = null;
        restoredHere = false;
        return restore;
    }
}
