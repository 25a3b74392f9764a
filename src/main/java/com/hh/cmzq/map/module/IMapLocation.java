/*
 * Contract to start and stop location tracking and set its image.
 */
package com.hh.cmzq.map.module;

public interface IMapLocation {

    void startLocation();

    void stopLocation();

    void setLocationImage(int imageId);



}
