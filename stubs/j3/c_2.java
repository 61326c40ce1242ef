/* Stand-in for Google Maps' RuntimeRemoteException: the map code's name for RemoteCallException. */
package j3;

import android.os.RemoteException;

import remote.RemoteCallException;

public final class c_2 extends RemoteCallException {
    public c_2(RemoteException cause) {
        super(cause);
    }
}
