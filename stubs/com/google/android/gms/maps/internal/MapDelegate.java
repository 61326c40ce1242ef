/*
 * Stand-in for Google Maps' map delegate and renderer (see SupportMapFragment). It keeps what the
 * code gives the map (markers, camera, map type, my-location flag, listeners, info window adapter)
 * and is the map's view: a plain surface with each marker as a small icon placed by a flat
 * projection around the camera, and the shown info window above its marker.
 */
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class MapDelegate extends FrameLayout {
    public final List<Marker> markers = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    public int mapType;
    public boolean myLocationEnabled;
    public InfoWindowAdapterWrapper infoWindowAdapter;
    public GoogleMap.OnInfoWindowClickListener infoWindowClickListener;
    public GoogleMap.OnMarkerClickListener markerClickListener;
    public h3.l_2 m4Listener;
    private Marker infoWindowMarker;
    private View infoWindow;

    public MapDelegate(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xB3, 0xE5, 0xFC));
    }

    /** Removes every marker and the info window. */
    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        infoWindow = null;
        removeAllViews();
    }

    /**
     * No location permission is checked and no location is drawn, while Google Maps throws
     * SecurityException without the permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * The type is only kept, and the view looks the same for each type, unlike Google Maps.
     */
    public void setMapType(int type) {
        mapType = type;
    }

    public void setInfoWindowAdapter(InfoWindowAdapterWrapper adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void m4(h3.l_2 listener) {
        m4Listener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(new MarkerView(options));
        marker.delegate.marker = marker;
        markers.add(marker);
        addView(marker.delegate);
        return marker;
    }

    public void moveCamera(CameraPosition position) {
        camera = position;
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Latitude is scaled like longitude, and tilt and bearing are ignored, unlike the Mercator
        // view of Google Maps.
        float pixelsPerDegree = (float) (256 * Math.pow(2, camera.zoom) / 360) * getResources().getDisplayMetrics().density;
        for (Marker marker : markers) {
            MarkerView view = marker.delegate;
            LatLng at = view.options.position;
            view.screenX = Math.round(getWidth() / 2f + (float) (at.longitude - camera.target.longitude) * pixelsPerDegree);
            view.screenY = Math.round(getHeight() / 2f - (float) (at.latitude - camera.target.latitude) * pixelsPerDegree);
            placeAbove(view, view.screenX, view.screenY);
        }
        if (infoWindow != null) {
            placeAbove(infoWindow, infoWindowMarker.delegate.screenX, infoWindowMarker.delegate.screenY - infoWindowMarker.delegate.getMeasuredHeight());
        }
    }

    private static void placeAbove(View view, int x, int bottom) {
        int width = view.getMeasuredWidth();
        view.layout(x - width / 2, bottom - view.getMeasuredHeight(), x + width / 2, bottom);
    }

    private void showInfoWindow(Marker marker) {
        hideInfoWindow();
        GoogleMap.InfoWindowAdapter adapter = infoWindowAdapter == null ? null : infoWindowAdapter.adapter;
        View view = adapter == null ? null : adapter.getInfoWindow(marker);
        if (view == null && adapter != null) {
            view = adapter.getInfoContents(marker);
        }
        // With no adapter or no view from it, nothing shows, where Google Maps shows its default
        // window with the title and snippet.
        if (view == null) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setOnClickListener(clicked -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        infoWindowMarker = marker;
        infoWindow = view;
        addView(view);
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindowMarker = null;
        infoWindow = null;
    }

    /** A marker's view and delegate: its icon on the map; a tap on it is a marker tap. */
    public final class MarkerView extends ImageView {
        public final MarkerOptions options;
        public Object tag;
        Marker marker;
        int screenX;
        int screenY;

        MarkerView(MarkerOptions options) {
            super(MapDelegate.this.getContext());
            this.options = options;
            // Without an icon the view has no image, where Google Maps draws its default pin.
            if (options.icon != null) {
                setImageResource((Integer) ((ObjectWrapper<?>) options.icon.descriptor).value);
            }
            setOnClickListener(view -> {
                // A tap the listener leaves unhandled only opens the info window, while Google
                // Maps also moves the camera to the marker.
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    MapDelegate.this.showInfoWindow(marker);
                }
            });
        }

        public void setTag(ObjectWrapper<?> wrapped) {
            tag = wrapped.value;
        }

        public boolean isInfoWindowShown() {
            return infoWindowMarker == marker;
        }

        public void hideInfoWindow() {
            if (isInfoWindowShown()) {
                MapDelegate.this.hideInfoWindow();
            }
        }

        public void showInfoWindow() {
            MapDelegate.this.showInfoWindow(marker);
        }

        public String getTitle() {
            return options.title;
        }
    }
}
