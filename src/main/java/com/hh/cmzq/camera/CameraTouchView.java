/*
 * Frame layout that inflates a camera preview with a focus-marker overlay and passes touches to
 * both. A touch on the marker layer draws the marker at that point and, by returning false, leaves
 * the event to normal dispatch. Touches that reach this view draw the marker on lift and are
 * always forwarded to the CameraView and consumed.
 */
package com.hh.cmzq.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.hh.cmzq.R;

public class CameraTouchView extends FrameLayout {
    private FocusMarkerLayout markerLayout;
    private CameraView mCameraView;

    public CameraTouchView(Context context) {
        this(context, null);
    }

    public CameraTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CameraTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view attaches the layout here, so the lookups below search the
        // inflated children.
        View view = inflate(context, R.layout.camera_focus_view, this);
        initView(view);
    }

    private void initView(View view) {
        mCameraView = view.findViewById(R.id.cameraView);
        markerLayout = view.findViewById(R.id.markerLayout);
        markerLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The marker is drawn at every event this layer sees, not only on lift.
                markerLayout.focus(event.getX(), event.getY());
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        Log.i("camtouch", "CameraTouchView=======>onTouchEvent");
        if (action == MotionEvent.ACTION_UP) {
            //显示图标
            markerLayout.focus(event.getX(), event.getY());
        }
        // Every action, not only lift, goes to the camera view. Returning true keeps the rest of
        // the gesture coming to this view.
        mCameraView.setOnTouch(event);
        return true;
    }

    public CameraView getCameraView(){
        return  mCameraView;
    }
}
