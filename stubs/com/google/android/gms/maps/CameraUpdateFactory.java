/* Stand-in for Google Maps' CameraUpdateFactory and CameraUpdate (see SupportMapFragment). */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** An update that moves the camera to the position. */
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }

    public static final class CameraUpdate {
        public final CameraPosition position;

        private CameraUpdate(CameraPosition position) {
            this.position = position;
        }
    }
}
