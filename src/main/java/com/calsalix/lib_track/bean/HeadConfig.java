/*
 * Holds ten device and app values as strings. They are filled through setters that each return
 * this, so a whole config is set in one chained expression.
 */
package com.calsalix.lib_track.bean;

/**
 * Values sent as request headers by HeaderIntercept.
 */
public class HeadConfig {
    /**
     * Every field starts null and stays null until its setter runs. Nothing is checked or trimmed,
     * so an empty string or null is kept as given.
     */
    private String channel;
    private String androidVersionCode;
    private String osVersion;
    private String deviceId;
    private String imei;
    private String oaid;
    private String romValue;
    private String packageName;
    private String androidSysVersion;
    private String deviceType;

    /**
     * Returning this rather than void is what lets calls chain; a setter called twice keeps only
     * the last value.
     */
    public HeadConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    /**
     * Takes a string, so a numeric version code must be turned into text by the caller first.
     */
    public HeadConfig setAndroidVersionCode(String androidVersionCode) {
        this.androidVersionCode = androidVersionCode;
        return this;
    }

    public HeadConfig setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public HeadConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public HeadConfig setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public HeadConfig setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    public HeadConfig setRomValue(String romValue) {
        this.romValue = romValue;
        return this;
    }

    public HeadConfig setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public HeadConfig setAndroidSysVersion(String androidSysVersion) {
        this.androidSysVersion = androidSysVersion;
        return this;
    }

    public HeadConfig setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    /**
     * Getters return the stored reference as is, null included.
     */
    public String getChannel() {
        return channel;
    }

    public String getAndroidVersionCode() {
        return androidVersionCode;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImei() {
        return imei;
    }

    public String getOaid() {
        return oaid;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAndroidSysVersion() {
        return androidSysVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    @Override
    public String toString() {
        // Prints every field, with unset ones as the word null, e.g. channel='null' when
        // setChannel was never called.
        return "HeadConfig{channel='" + channel + "', androidVersionCode='" + androidVersionCode
                + "', osVersion='" + osVersion + "', deviceId='" + deviceId + "', imei='" + imei
                + "', oaid='" + oaid + "', romValue='" + romValue + "', packageName='" + packageName
                + "', androidSysVersion='" + androidSysVersion + "', deviceType='" + deviceType + "'}";
    }
}
