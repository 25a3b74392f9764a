package com.hh.cmzq.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text has a dark outline, readable on any picture.
 */
public class StrokeTextView extends AppCompatTextView {
    private final float mStrokeWidth;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2 dp, e.g. 6 px at density 3.
        mStrokeWidth = 2 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            // The outline is the text drawn with a stroke paint; the normal fill is drawn over it.
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mStrokeWidth);
            paint.setColor(Color.BLACK);
            canvas.save();
            // This is the offset TextView uses for its layout, so the outline lines up with the
            // fill.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            // TextView draws its text with this same paint, so FILL must be restored or the text
            // stays outline only.
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
