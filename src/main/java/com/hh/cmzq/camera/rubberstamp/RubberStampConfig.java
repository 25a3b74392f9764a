package com.hh.cmzq.camera.rubberstamp;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * What RubberStamp draws: a text or a bitmap on the base, at a position moved by the margins.
 */
public class RubberStampConfig {
    Bitmap base;
    String text;
    Bitmap bitmap;
    int textColor = Color.BLACK;
    int textSize = 40;
    RubberStampPosition position = RubberStampPosition.BOTTOM_LEFT;
    int xMargin;
    int yMargin;

    private RubberStampConfig() {
    }

    public static class RubberStampConfigBuilder {
        private final RubberStampConfig mConfig = new RubberStampConfig();

        public RubberStampConfigBuilder base(Bitmap base) {
            mConfig.base = base;
            return this;
        }

        public RubberStampConfigBuilder rubberStamp(String text) {
            mConfig.text = text;
            return this;
        }

        /**
         * If a bitmap is set, the text is not drawn.
         */
        public RubberStampConfigBuilder rubberStamp(Bitmap bitmap) {
            mConfig.bitmap = bitmap;
            return this;
        }

        public RubberStampConfigBuilder textColor(int color) {
            mConfig.textColor = color;
            return this;
        }

        /**
         * In pixels of the base bitmap.
         */
        public RubberStampConfigBuilder textSize(int size) {
            mConfig.textSize = size;
            return this;
        }

        public RubberStampConfigBuilder rubberStampPosition(RubberStampPosition position) {
            mConfig.position = position;
            return this;
        }

        /**
         * Offsets added to the position, in pixels: negative moves left or up.
         */
        public RubberStampConfigBuilder margin(int x, int y) {
            // E.g. BOTTOM_LEFT with margin(20, -20) puts the stamp 20 px in from the left and
            // bottom edges.
            mConfig.xMargin = x;
            mConfig.yMargin = y;
            return this;
        }

        public RubberStampConfig build() {
            // Returns the same object every time, so calling the builder after build() changes
            // configs already built.
            return mConfig;
        }
    }
}
