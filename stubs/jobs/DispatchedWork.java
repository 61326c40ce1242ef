/* Stand-in for kotlinx.coroutines' DispatchedTask: its state is a success value or a failure. */
package jobs;

import outcome.ResultSupport;

public class DispatchedWork<T> {
    private Object state;

    public DispatchedWork(Object state) {
        this.state = state;
    }

    public Object takeState() {
        return state;
    }

    public Throwable exceptionOf(Object state) {
        return ResultSupport.exceptionOrNull(state);
    }

    @SuppressWarnings("unchecked")
    public T successOf(Object state) {
        return (T) state;
    }
}
