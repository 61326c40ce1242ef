/* Stand-in for the Kotlin runtime's CoroutineContext: the state it puts on the thread that runs it. */
package coroutines;

public class ExecutionContext {
    public final ThreadLocal<Object> threadState = new ThreadLocal<>();
}
