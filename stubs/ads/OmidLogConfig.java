/* Stand-in for the ad measurement library's log level (see BinaryUtils). */
package ads;

public final class OmidLogConfig {
    public static int level;

    private OmidLogConfig() {
    }
}
