/*
 * Callback that receives each location fix delivered by MapLocationOperation.
 */
package com.hh.cmzq.map.location;

public interface IMapLocationChangedListener {
    // 同时返回了定位结果的地址编码
    void onMapLocationChangedListener(ILocation location, String adCode);
}
