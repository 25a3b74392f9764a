// Stand-in for the SNADS SDK (com.sntech.event.SNEvent): the ad platform names.
package com.sntech.event;

public final class SNEvent {
    private SNEvent() {
    }

    public enum AdPlatform {
        FACEBOOK, ADMOB, INMOBI, FLURRY, APPLOVIN, MOPUB, CHARTBOOST, TAPJOY, IRONSOURCE, UNITY, VUNGLE,
        ADCOLONY, JOOMOB, ONEWAY, JINSHANYUN, APPNEXT, NEND, STARTAPP, SUPERAWESOME, MYTARGET, MYOFFER,
        OGURY, FYBER, HUAWEI, HELIUM, KIDOZ, PANGLE, CSJ, YLH, BQT, KUAISHOU, SIGMOB, MTG, YKY, GROMORE,
        UNKNOWN
    }
}
