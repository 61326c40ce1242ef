/* Stand-in for Google Maps' map object (see SupportMapFragment); the work is in MapDelegate. */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.internal.MapDelegate;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Nothing here checks the thread, while Google Maps throws when a GoogleMap is used off the main
 * thread.
 */
public final class GoogleMap {
    public final MapDelegate delegate;
    private final UiSettings uiSettings = new UiSettings();

    public GoogleMap(MapDelegate delegate) {
        this.delegate = delegate;
    }

    public Marker addMarker(MarkerOptions options) {
        return delegate.addMarker(options);
    }

    public void moveCamera(CameraUpdateFactory.CameraUpdate update) {
        delegate.moveCamera(update.position);
    }

    /**
     * These switches change nothing on the map's view, unlike Google Maps.
     */
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** True: the tap is handled. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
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
