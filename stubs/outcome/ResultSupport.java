/* Stand-in for the Kotlin runtime's Result.exceptionOrNull, which Java cannot call by its name. */
package outcome;

import kotlin.Result;

public final class ResultSupport {
    private ResultSupport() {
    }

    /** The exception of a failed result, or null for a success value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
