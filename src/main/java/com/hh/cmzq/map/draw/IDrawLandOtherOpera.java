/*
 * A single flag query, which the manager answers from the land under edit.
 */
package com.hh.cmzq.map.draw;

public interface IDrawLandOtherOpera {
    boolean isUndo();
}
