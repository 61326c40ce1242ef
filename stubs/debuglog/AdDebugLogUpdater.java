/* Stand-in for the ads SDK's ad debug logging updater (see AdsInternalHelper). */
package debuglog;

import android.content.Context;

import ads.AdFuture;
import ads.DebugLogState;

public final class AdDebugLogUpdater {
    private final Context context;

    public AdDebugLogUpdater(Context context) {
        this.context = context;
    }

    /** Turns ad debug logging on; the future tells when that is done. */
    public AdFuture updateEnablement() {
        AdFuture future = new AdFuture();
        synchronized (DebugLogState.lock) {
            DebugLogState.loggingEnabled = true;
        }
        future.complete(null);
        return future;
    }
}
