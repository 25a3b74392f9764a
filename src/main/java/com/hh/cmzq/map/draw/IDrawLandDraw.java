/*
 * Rendering steps for an item's line, filled polygon and vertex markers.
 */
package com.hh.cmzq.map.draw;

public interface IDrawLandDraw {
    void drawLine();
    void drawPolygon();
    void drawPoint();
}
