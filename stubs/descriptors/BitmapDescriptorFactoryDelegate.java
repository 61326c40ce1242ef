/* Stand-in for Google Maps' bitmap descriptor factory (see SupportMapFragment). */
package descriptors;

import android.os.RemoteException;

public interface BitmapDescriptorFactoryDelegate {
    /** A descriptor of the drawable resource. */
    Object fromResource(int resourceId) throws RemoteException;
}
