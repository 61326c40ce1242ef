/* Stand-in for the ads SDK's future (see AdsInternalHelper). */
package ads;

import java.util.concurrent.CompletableFuture;

public final class AdFuture extends CompletableFuture<Void> {
}
