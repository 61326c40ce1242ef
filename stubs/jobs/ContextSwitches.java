/* Stand-in for kotlinx.coroutines' undispatched context switch (see UndispatchedWork). */
package jobs;

import coroutines.ExecutionContext;
import coroutines.Resumable;

public final class ContextSwitches {
    private ContextSwitches() {
    }

    /** The work that takes over the old thread state, or null when the continuation is no such work. */
    public static UndispatchedWork<?> updateUndispatched(Resumable<?> continuation, ExecutionContext context, Object oldState) {
        if (!(continuation instanceof UndispatchedWork)) {
            return null;
        }
        UndispatchedWork<?> work = (UndispatchedWork<?>) continuation;
        work.saveThreadContext(context, oldState);
        return work;
    }
}
