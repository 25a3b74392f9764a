package com.hh.cmzq.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hh.cmzq.databinding.LayoutFocusMarkerBinding;

/**
 * Overlay that shows the focus marker (layout_focus_marker) where the user focuses.
 */
public class FocusMarkerLayout extends FrameLayout {
    private final View mMarker;

    public FocusMarkerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMarker = LayoutFocusMarkerBinding.inflate(LayoutInflater.from(context), this).focusMarkerContainer;
        mMarker.setAlpha(0f);
    }

    /**
     * Centers the marker on the point, shrinks it in, then fades it out.
     */
    public void focus(float x, float y) {
        // Cancelling stops the earlier tap's animation, so its end action (the fade-out) never
        // runs over this one.
        mMarker.animate().cancel();
        mMarker.setTranslationX(x - mMarker.getWidth() / 2f);
        mMarker.setTranslationY(y - mMarker.getHeight() / 2f);
        mMarker.setAlpha(1f);
        mMarker.setScaleX(1.4f);
        mMarker.setScaleY(1.4f);
        // The animator keeps the last start delay it was given, so this resets the 500 ms fade-out
        // delay to 0.
        mMarker.animate().scaleX(1f).scaleY(1f).setStartDelay(0).setDuration(300)
                .withEndAction(() -> mMarker.animate().alpha(0f).setStartDelay(500).setDuration(300));
    }
}
