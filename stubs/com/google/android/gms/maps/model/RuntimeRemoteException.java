/* Stand-in for Google Maps' RuntimeRemoteException: the map code's name for RemoteCallException. */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import remote.RemoteCallException;

public final class RuntimeRemoteException extends RemoteCallException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
