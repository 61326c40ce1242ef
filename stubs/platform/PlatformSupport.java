/* Stand-in for the Kotlin runtime's platform implementations (see BinaryUtils). */
package platform;

public final class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    private PlatformSupport() {
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
