// Stand-in for the Mapbox Android maps SDK 5.x maps.MapView, whose renderer is native code: a
// FrameLayout that draws nothing. setStyleUrl reads an asset:// style and reports map changes on the
// main looper (5 loading started, then 14 style loaded or 7 failed); a tap becomes a map click and a
// press held past the long-press timeout a long click.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.geometry.LatLng;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private static final int WILL_START_LOADING_MAP = 5;
    private static final int DID_FAIL_LOADING_MAP = 7;
    private static final int DID_FINISH_LOADING_STYLE = 14;
    private static final String ASSET = "asset://";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnMapChangedListener> changeListeners = new ArrayList<>();
    private final MapboxMap map = new MapboxMap(this);
    private float downX, downY;
    private boolean tapping;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Nothing is saved, so there is nothing to restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void setStyleUrl(final String url) {
        main.post(() -> notifyChange(WILL_START_LOADING_MAP));
        main.post(() -> {
            JSONObject style = readStyle(url);
            if (style != null) {
                map.setStyle(style);
            }
            notifyChange(style != null ? DID_FINISH_LOADING_STYLE : DID_FAIL_LOADING_MAP);
        });
    }

    /** Only asset:// styles can be read here (there is no network); null when missing or not JSON. */
    private JSONObject readStyle(String url) {
        if (url == null || !url.startsWith(ASSET)) {
            return null;
        }
        try (InputStream in = getContext().getAssets().open(url.substring(ASSET.length()))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    private void notifyChange(int change) {
        for (OnMapChangedListener l : new ArrayList<>(changeListeners)) {
            l.onMapChanged(change);
        }
    }

    public void addOnMapChangedListener(OnMapChangedListener listener) {
        changeListeners.add(listener);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        main.post(() -> callback.onMapReady(map));
    }

    /**
     * Only taps and long presses are turned into map events here; drags and pinches never move the
     * camera the way the library's gesture handling would.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapping = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    tapping = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tapping) {
                    LatLng at = map.getProjection().fromScreenLocation(new PointF(event.getX(), event.getY()));
                    // The long click is reported only when the finger lifts, whereas the library
                    // reports it while the press is still held.
                    if (event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                        map.performMapLongClick(at);
                    } else {
                        map.performMapClick(at);
                    }
                }
                tapping = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                tapping = false;
                break;
            default:
                break;
        }
        return true;
    }

    public interface OnMapChangedListener {
        void onMapChanged(int change);
    }
}
