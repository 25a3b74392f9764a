/*
 * Ad channels. toString gives the numeric code that is sent as the channel header and as the ad
 * SDK channel.
 */
package com.calsalix.lib_track;

public enum AdChannel {
    HUAWEI("1"),
    XIAOMI("2"),
    VIVO("3"),
    OPPO("4"),
    OTHER("5");

    private String type;

    AdChannel(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
