/*
 * Creates the package-private IMaps implementation over a Mapbox map.
 */
package com.hh.cmzq.map.module;

import com.hh.cmzq.map.draw.IMaps;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class MapImplFactory {

    public static IMaps getMap(MapboxMap map){
        return new MapImpl(map);
    }
}
