/* Stand-in for the Kotlin runtime's Continuation. */
package coroutines;

public interface Resumable<T> {
    ExecutionContext getContext();

    /** A success value, or a failure from FailureResults. */
    void resumeWith(Object result);
}
