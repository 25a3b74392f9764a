/*
 * Editing modes, each naming which kind of item map taps go to.
 */
package com.hh.cmzq.map.draw;

public enum DrawType {
    DRAW_LAND,
    DRAW_POINT,
    MEASURE_LENGTH,
    DO_POINT
}
