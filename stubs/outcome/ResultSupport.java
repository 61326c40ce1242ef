/* Stand-in for the Kotlin runtime's Result reader (see FailureResults). */
package outcome;

import ads.support.FailureResults;

public final class ResultSupport {
    private ResultSupport() {
    }

    /** The exception of a failed result, or null for a success value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof FailureResults.Failure ? ((FailureResults.Failure) result).exception : null;
    }
}
