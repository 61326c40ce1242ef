/* Stand-in for Google Maps' map object (see SupportMapFragment); the work is in MapDelegate. */
package h3;

import android.view.View;

public final class b_2 {
    public final MapDelegate a;
    private final UiSettings uiSettings = new UiSettings();

    public b_2(MapDelegate delegate) {
        a = delegate;
    }

    /** Adds a marker. */
    public j3.a_2 a(j3.b_2 options) {
        return a.addMarker(options);
    }

    /** Moves the camera. */
    public void b(r.c_2 update) {
        a.moveCamera(update.a);
    }

    public UiSettings c() {
        return uiSettings;
    }

    /** The info window adapter. */
    public interface a_2 {
        View getInfoWindow(j3.a_2 marker);

        View getInfoContents(j3.a_2 marker);
    }

    /** The map's gesture and control switches, kept as given. */
    public static final class UiSettings {
        public boolean e;
        public boolean f;
        public boolean g;
        public boolean h;
        public boolean i;
        public boolean j;
        public boolean k;

        public void e(boolean on) {
            e = on;
        }

        public void f(boolean on) {
            f = on;
        }

        public void g(boolean on) {
            g = on;
        }

        public void h(boolean on) {
            h = on;
        }

        public void i(boolean on) {
            i = on;
        }

        public void j(boolean on) {
            j = on;
        }

        public void k(boolean on) {
            k = on;
        }
    }
}
