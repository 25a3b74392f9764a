/*
 * Ad formats. toString gives the lowercase label that is sent as the adType field of a show
 * report.
 */
package com.calsalix.lib_track;

public enum AdType {
    SPLASH("splash"),
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    REWARD("reward");

    private String type;

    AdType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
