/* Stand-in for the ads SDK's checked exception for bad input data (see BinaryUtils). */
package ads;

import java.io.IOException;

public final class InvalidDataException extends IOException {
    public InvalidDataException(String message) {
        super(message);
    }

    public static InvalidDataException invalidUtf8() {
        return new InvalidDataException("The bytes are not valid UTF-8.");
    }
}
