/*
 * Forwards ad impression and click events from this library to the SNADS SDK, translating the
 * library's own AdPlatform values into SNEvent.AdPlatform values on the way. Both public methods
 * log the call, convert the platform, then call SNADS inside a try block that swallows every
 * Exception and Error, so a reporting failure never reaches the caller. The class holds no state,
 * so the methods can be called in any order.
 */
package com.calsalix.lib_track.utils;

import android.util.Log;
import android.view.View;

import com.sntech.ads.SNADS;
import com.sntech.event.SNEvent;
import com.calsalix.lib_track.AdPlatform;

public class Utils {
    /**
     * Tag for the debug log line that each public method writes before reporting.
     */
    private static final String TAG = "Track-Utils";

    /**
     * Matches the argument against each constant by identity and returns the SNEvent constant of
     * the same name. A new AdPlatform constant needs its own branch here, or it is reported as
     * UNKNOWN.
     */
    private static SNEvent.AdPlatform convert(AdPlatform adPlatform) {
        if (adPlatform == AdPlatform.FACEBOOK) {
            return SNEvent.AdPlatform.FACEBOOK;
        }
        if (adPlatform == AdPlatform.ADMOB) {
            return SNEvent.AdPlatform.ADMOB;
        }
        if (adPlatform == AdPlatform.INMOBI) {
            return SNEvent.AdPlatform.INMOBI;
        }
        if (adPlatform == AdPlatform.FLURRY) {
            return SNEvent.AdPlatform.FLURRY;
        }
        if (adPlatform == AdPlatform.APPLOVIN) {
            return SNEvent.AdPlatform.APPLOVIN;
        }
        if (adPlatform == AdPlatform.MOPUB) {
            return SNEvent.AdPlatform.MOPUB;
        }
        if (adPlatform == AdPlatform.CHARTBOOST) {
            return SNEvent.AdPlatform.CHARTBOOST;
        }
        if (adPlatform == AdPlatform.TAPJOY) {
            return SNEvent.AdPlatform.TAPJOY;
        }
        if (adPlatform == AdPlatform.IRONSOURCE) {
            return SNEvent.AdPlatform.IRONSOURCE;
        }
        if (adPlatform == AdPlatform.UNITY) {
            return SNEvent.AdPlatform.UNITY;
        }
        if (adPlatform == AdPlatform.VUNGLE) {
            return SNEvent.AdPlatform.VUNGLE;
        }
        if (adPlatform == AdPlatform.ADCOLONY) {
            return SNEvent.AdPlatform.ADCOLONY;
        }
        if (adPlatform == AdPlatform.JOOMOB) {
            return SNEvent.AdPlatform.JOOMOB;
        }
        if (adPlatform == AdPlatform.ONEWAY) {
            return SNEvent.AdPlatform.ONEWAY;
        }
        if (adPlatform == AdPlatform.JINSHANYUN) {
            return SNEvent.AdPlatform.JINSHANYUN;
        }
        if (adPlatform == AdPlatform.APPNEXT) {
            return SNEvent.AdPlatform.APPNEXT;
        }
        if (adPlatform == AdPlatform.NEND) {
            return SNEvent.AdPlatform.NEND;
        }
        if (adPlatform == AdPlatform.STARTAPP) {
            return SNEvent.AdPlatform.STARTAPP;
        }
        if (adPlatform == AdPlatform.SUPERAWESOME) {
            return SNEvent.AdPlatform.SUPERAWESOME;
        }
        if (adPlatform == AdPlatform.MYTARGET) {
            return SNEvent.AdPlatform.MYTARGET;
        }
        if (adPlatform == AdPlatform.MYOFFER) {
            return SNEvent.AdPlatform.MYOFFER;
        }
        if (adPlatform == AdPlatform.OGURY) {
            return SNEvent.AdPlatform.OGURY;
        }
        if (adPlatform == AdPlatform.FYBER) {
            return SNEvent.AdPlatform.FYBER;
        }
        if (adPlatform == AdPlatform.HUAWEI) {
            return SNEvent.AdPlatform.HUAWEI;
        }
        if (adPlatform == AdPlatform.HELIUM) {
            return SNEvent.AdPlatform.HELIUM;
        }
        if (adPlatform == AdPlatform.KIDOZ) {
            return SNEvent.AdPlatform.KIDOZ;
        }
        if (adPlatform == AdPlatform.PANGLE) {
            return SNEvent.AdPlatform.PANGLE;
        }
        if (adPlatform == AdPlatform.CSJ) {
            return SNEvent.AdPlatform.CSJ;
        }
        if (adPlatform == AdPlatform.YLH) {
            return SNEvent.AdPlatform.YLH;
        }
        if (adPlatform == AdPlatform.BQT) {
            return SNEvent.AdPlatform.BQT;
        }
        if (adPlatform == AdPlatform.KUAISHOU) {
            return SNEvent.AdPlatform.KUAISHOU;
        }
        if (adPlatform == AdPlatform.SIGMOB) {
            return SNEvent.AdPlatform.SIGMOB;
        }
        if (adPlatform == AdPlatform.MTG) {
            return SNEvent.AdPlatform.MTG;
        }
        if (adPlatform == AdPlatform.YKY) {
            return SNEvent.AdPlatform.YKY;
        }
        if (adPlatform == AdPlatform.GROMORE) {
            return SNEvent.AdPlatform.GROMORE;
        }
        // Reached for null and for any constant without a branch above, for example after
        // AdPlatform gains a value.
        return SNEvent.AdPlatform.UNKNOWN;
    }

    /**
     * Reports an impression whose revenue arrives as a decimal string. For example "0.0125" is
     * parsed to 0.0125 and passed on unchanged, while "abc" or null throws before SNADS.showAd, so
     * no impression is sent.
     */
    public static void showAd(View adView, String adId, AdPlatform platform, String value) {
        Log.d(TAG, "showAd: id: " + adId + ", " + platform + ", " + value);
        // Catching Error as well as Exception also absorbs failures such as a class missing at
        // runtime, so the host app keeps running.
        try {
            // Parsing happens first, so a malformed revenue string skips the SDK call entirely
            // rather than reporting a default amount.
            double revenue = Double.parseDouble(value);
            SNADS.showAd(adView, convert(platform), adId, revenue);
        } catch (Exception | Error e) {
            // ignore
        }
    }

    /**
     * Reports a click with no revenue, so conversion and the SDK call are the only steps that can
     * fail.
     */
    public static void clickAd(String adId, AdPlatform platform) {
        Log.d(TAG, "clickAd: id" + adId + ", " + platform);
        try {
            SNADS.clickAd(convert(platform), adId);
        } catch (Exception | Error e) {
            // ignore
        }
    }
}
