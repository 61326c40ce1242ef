/* Stand-in for the SDK's unchecked wrapper of a RemoteException (not served here). */
package remote;

import android.os.RemoteException;

public class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
