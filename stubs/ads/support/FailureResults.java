/* Stand-in for the Kotlin runtime's failed Result: a result that holds an exception. */
package ads.support;

public final class FailureResults {
    private FailureResults() {
    }

    public static Object of(Throwable exception) {
        return new Failure(exception);
    }

    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
