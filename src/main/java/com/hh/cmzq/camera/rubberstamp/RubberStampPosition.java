package com.hh.cmzq.camera.rubberstamp;

/**
 * Where a stamp sits on the base bitmap; x and y are 0 for the left/top edge, 1 for the right/bottom.
 */
public enum RubberStampPosition {
    BOTTOM_LEFT(0, 1),
    TOP_RIGHT(1, 0);

    /**
     * These scale the free space in RubberStamp. Being ints, they allow only the two edges.
     */
    final int x;
    final int y;

    RubberStampPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
