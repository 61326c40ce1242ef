/* Stand-in for kotlinx.coroutines' DispatchedContinuation: a continuation and its thread state. */
package dispatch;

import ads.support.BinaryUtils;
import coroutines.ExecutionContext;
import coroutines.Resumable;

public final class DispatchedResumable<T> implements Resumable<T> {
    public final Resumable<T> delegate;
    /** What ThreadState.update puts on the thread. */
    public final Object countOrElement;

    public DispatchedResumable(Resumable<T> delegate, Object countOrElement) {
        this.delegate = delegate;
        this.countOrElement = countOrElement;
    }

    @Override
    public ExecutionContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    @Override
    public String toString() {
        return "DispatchedResumable[" + BinaryUtils.toSafeString(delegate) + "]";
    }
}
