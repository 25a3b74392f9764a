/*
 * Names the ad networks that tracking calls take, each reported under its constant name in lower
 * case.
 */
package com.calsalix.lib_track;

import java.util.Locale;

/**
 * Ad networks; toString gives the lower-case name, reported as adSource.
 */
public enum AdPlatform {
    FACEBOOK, ADMOB, INMOBI, FLURRY, APPLOVIN, MOPUB, CHARTBOOST, TAPJOY, IRONSOURCE, UNITY, VUNGLE,
    ADCOLONY, JOOMOB, ONEWAY, JINSHANYUN, APPNEXT, NEND, STARTAPP, SUPERAWESOME, MYTARGET, MYOFFER,
    OGURY, FYBER, HUAWEI, HELIUM, KIDOZ, PANGLE, CSJ, YLH, BQT, KUAISHOU, SIGMOB, MTG, YKY, GROMORE;

    @Override
    public String toString() {
        // Locale.ROOT keeps the lowering the same on every device, so a Turkish locale still turns
        // APPLOVIN into "applovin".
        return name().toLowerCase(Locale.ROOT);
    }
}
