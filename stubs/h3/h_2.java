/* Stand-in for Google Maps' fragment delegate (see SupportMapFragment): it hands out the map. */
package h3;

import android.os.Handler;
import android.os.Looper;

public final class h_2 {
    public final Delegate b;

    public h_2(b_2 map) {
        b = new Delegate(map);
    }

    public static final class Delegate {
        private final b_2 map;

        Delegate(b_2 map) {
            this.map = map;
        }

        /** Gives the map to the callback on the main thread. */
        public void u3(g_2 callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.a.onMapReady(map));
        }
    }
}
