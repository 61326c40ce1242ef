/* Stand-in for Google Maps' bitmap descriptor factory (see SupportMapFragment). */
package com.google.android.gms.maps.model.internal;

import android.os.RemoteException;

public interface IBitmapDescriptorFactoryDelegate {
    /** A descriptor of the drawable resource. */
    Object fromResource(int resourceId) throws RemoteException;
}
