/*
 * Control surface for a location service: start, stop, release, a follow flag, and one change
 * listener.
 */
package com.hh.cmzq.map.location;

public interface IMapLocationOperation {
    /**
     * 开启定位方法
     */
    void start();

    /**
     * 关闭定位
     */
    void stop();

    /**
     * 摧毁
     */
    void destroy();

    /**
     * 定位中心点跟随地图
     */
    void follow(boolean isFollow);

    /**
     * 定位是否开始
     */
    @Deprecated
    boolean isStart();

    /**
     * 定位是否要开启定位中心跟随地图
     */
    boolean isFollow();

    /**
     * 定位位置改变接口
     *
     * @param listener
     */
    void setMapLocationChangedListener(IMapLocationChangedListener listener);
}
