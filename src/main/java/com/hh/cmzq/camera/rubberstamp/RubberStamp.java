/*
 * addStamp copies the base and draws either the bitmap or the text on the copy; when both are set,
 * the bitmap wins. left and top place a box by scaling the free space with the position's 0 or 1
 * factor and then adding the margin. Text lines share one left edge and are stacked by the font's
 * line height.
 */
package com.hh.cmzq.camera.rubberstamp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws a text (one line per '\n') or a bitmap onto a copy of a bitmap.
 */
public class RubberStamp {

    public RubberStamp(Context context) {
    }

    /**
     * Returns the stamped copy, or null without a base.
     */
    public Bitmap addStamp(RubberStampConfig config) {
        if (config.base == null) {
            return null;
        }
        // The base itself is not modified; with neither bitmap nor text set, the plain copy is
        // returned.
        Bitmap result = config.base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        if (config.bitmap != null) {
            canvas.drawBitmap(config.bitmap, left(config, result, config.bitmap.getWidth()),
                    top(config, result, config.bitmap.getHeight()), null);
        } else if (config.text != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(config.textColor);
            paint.setTextSize(config.textSize);
            String[] lines = config.text.split("\n");
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Ascent is negative, so this is the full height of one line.
            float lineHeight = metrics.descent - metrics.ascent;
            float width = 0;
            for (String line : lines) {
                width = Math.max(width, paint.measureText(line));
            }
            float left = left(config, result, width);
            // Subtracting ascent turns the box top into the first baseline. Example: base 1000
            // high, two lines of 50, BOTTOM_LEFT, yMargin -20 gives a box top of (1000-100)*1-20 =
            // 880.
            float top = top(config, result, lineHeight * lines.length) - metrics.ascent;
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], left, top + i * lineHeight, paint);
            }
        }
        return result;
    }

    private static float left(RubberStampConfig config, Bitmap base, float width) {
        // Example: base width 1000, box 200, TOP_RIGHT (x = 1), xMargin -10 gives 800-10 = 790.
        return (base.getWidth() - width) * config.position.x + config.xMargin;
    }

    private static float top(RubberStampConfig config, Bitmap base, float height) {
        return (base.getHeight() - height) * config.position.y + config.yMargin;
    }
}
