/*
 * Adapts an AMap fix to ILocation by forwarding every getter to the wrapped AMapLocation, with no
 * copying. Because the fields are read on each call, changes made to that AMapLocation show
 * through the wrapper; MapLocationOperation writes converted coordinates into the fix before
 * wrapping it. A null fix is accepted by the constructor, but any getter would then throw
 * NullPointerException.
 */
package com.hh.cmzq.map.location;

import com.amap.api.location.AMapLocation;

public class ABaseLocation extends BaseLocation {
    private AMapLocation mMapLocation = null;

    public ABaseLocation(AMapLocation aMapLocation) {
        this.mMapLocation = aMapLocation;
    }

    @Override
    public float getAccuracy() {
        return mMapLocation.getAccuracy();
    }

    @Override
    public double getAltitude() {
        return mMapLocation.getAltitude();
    }

    @Override
    public double getLatitude() {
        return mMapLocation.getLatitude();
    }

    @Override
    public double getLongitude() {
        return mMapLocation.getLongitude();
    }

    @Override
    public float getSpeed() {
        return mMapLocation.getSpeed();
    }

    @Override
    public long getTime() {
        return mMapLocation.getTime();
    }

    @Override
    public int getSatellites() {
        return mMapLocation.getSatellites();
    }

    @Override
    public String getAddress() {
        return mMapLocation.getAddress();
    }

    @Override
    public String getStreet() {
        return mMapLocation.getStreet();
    }

    @Override
    public String getDistrict() {
        return mMapLocation.getDistrict();
    }

    @Override
    public String getProvince() {
        return mMapLocation.getProvince();
    }

    @Override
    public int getTrustedLevel() {
        return mMapLocation.getTrustedLevel();
    }
}
