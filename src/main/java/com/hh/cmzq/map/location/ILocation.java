/*
 * Read-only view of one location fix: position, quality measures, time and address text.
 */
package com.hh.cmzq.map.location;

public interface ILocation {
    double getLongitude();

    double getLatitude();

    double getAltitude();

    float getAccuracy();

    float getSpeed();

    long getTime();

    int getSatellites();

    String getAddress();

    String getStreet();

    String getDistrict();

    String getProvince();

    int getTrustedLevel();
}
