/*
 * Stand-in for Google Maps' map delegate and renderer (see SupportMapFragment). It keeps what the
 * code gives the map (markers, camera, map type, my-location flag, listeners, info window adapter)
 * and is the map's view: a plain surface with each marker as a small icon placed by a flat
 * projection around the camera, and the shown info window above its marker.
 */
package h3;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class MapDelegate extends FrameLayout {
    public final List<j3.a_2> markers = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    public int mapType;
    public boolean myLocationEnabled;
    public k_2 infoWindowAdapter;
    public j_2 infoWindowClickListener;
    public e_2 markerClickListener;
    public l_2 m4Listener;
    private j3.a_2 infoWindowMarker;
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

    /** The my-location layer. */
    public void x3(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** The camera position. */
    public CameraPosition G2() {
        return camera;
    }

    /** The map type. */
    public void o0(int type) {
        mapType = type;
    }

    public void j1(k_2 adapter) {
        infoWindowAdapter = adapter;
    }

    public void u2(j_2 listener) {
        infoWindowClickListener = listener;
    }

    public void t2(e_2 listener) {
        markerClickListener = listener;
    }

    public void m4(l_2 listener) {
        m4Listener = listener;
    }

    j3.a_2 addMarker(j3.b_2 options) {
        j3.a_2 marker = new j3.a_2(new MarkerView(options));
        marker.a.marker = marker;
        markers.add(marker);
        addView(marker.a);
        return marker;
    }

    void moveCamera(CameraPosition position) {
        camera = position;
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        float pixelsPerDegree = (float) (256 * Math.pow(2, camera.i) / 360) * getResources().getDisplayMetrics().density;
        for (j3.a_2 marker : markers) {
            MarkerView view = marker.a;
            LatLng at = view.options.h;
            view.screenX = Math.round(getWidth() / 2f + (float) (at.i - camera.h.i) * pixelsPerDegree);
            view.screenY = Math.round(getHeight() / 2f - (float) (at.h - camera.h.h) * pixelsPerDegree);
            placeAbove(view, view.screenX, view.screenY);
        }
        if (infoWindow != null) {
            placeAbove(infoWindow, infoWindowMarker.a.screenX, infoWindowMarker.a.screenY - infoWindowMarker.a.getMeasuredHeight());
        }
    }

    private static void placeAbove(View view, int x, int bottom) {
        int width = view.getMeasuredWidth();
        view.layout(x - width / 2, bottom - view.getMeasuredHeight(), x + width / 2, bottom);
    }

    private void showInfoWindow(j3.a_2 marker) {
        hideInfoWindow();
        b_2.a_2 adapter = infoWindowAdapter == null ? null : infoWindowAdapter.a;
        View view = adapter == null ? null : adapter.getInfoWindow(marker);
        if (view == null && adapter != null) {
            view = adapter.getInfoContents(marker);
        }
        if (view == null) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setOnClickListener(clicked -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.a(marker);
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
        public final j3.b_2 options;
        public Object tag;
        j3.a_2 marker;
        int screenX;
        int screenY;

        MarkerView(j3.b_2 options) {
            super(MapDelegate.this.getContext());
            this.options = options;
            if (options.k != null) {
                setImageResource((Integer) ((y2.d_2<?>) options.k.descriptor).a);
            }
            setOnClickListener(view -> {
                if (markerClickListener == null || !markerClickListener.a(marker)) {
                    showInfoWindow(marker);
                }
            });
        }

        /** Sets the tag. */
        public void X2(y2.d_2<?> wrapped) {
            tag = wrapped.a;
        }

        /** Whether this marker's info window is shown. */
        public boolean x() {
            return infoWindowMarker == marker;
        }

        /** Hides this marker's info window. */
        public void m() {
            if (x()) {
                hideInfoWindow();
            }
        }

        /** Shows this marker's info window. */
        public void A() {
            showInfoWindow(marker);
        }

        /** The title. */
        public String i() {
            return options.i;
        }
    }
}
