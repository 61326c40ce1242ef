/* Stand-in for the ads SDK's future callbacks (see AdsInternalHelper). */
package futures;

import ads.AdFuture;
import ads.support.AdLogger;

public final class FutureCallbacks {
    private FutureCallbacks() {
    }

    /** Logs how the future ended, under the task's name. */
    public static void attachLogging(AdFuture future, String taskName) {
        future.whenComplete((result, error) -> {
            if (error == null) {
                AdLogger.logDebug(taskName + " finished.");
            } else {
                AdLogger.logWarning(taskName + " failed.", error);
            }
        });
    }
}
