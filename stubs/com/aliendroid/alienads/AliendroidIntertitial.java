/*
 * Every network method ignores the backup choice, backup id, interval and keywords, and logs only
 * the main id under one tag.
 */
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

/**
 * Plain stand-in for the interstitial ad library, which no registry here serves: it shows no ad
 * and logs the network and the interstitial unit id asked for.
 */
public class AliendroidIntertitial {

    private static void show(String network, String unitId) {
        Log.i("AliendroidIntertitial", network + " interstitial " + unitId);
    }

    public static void ShowIntertitialUnity(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("UNITY", mainId);
    }

    public static void ShowIntertitialIron(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("IRON", mainId);
    }

    public static void ShowIntertitialMopub(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("MOPUB", mainId);
    }

    public static void ShowIntertitialAdmob(Activity activity, String selectBackup, String mainId, String backupId, int interval,
                                            String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        show("ADMOB", mainId);
    }

    public static void ShowIntertitialFAN(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("FACEBOOK", mainId);
    }

    public static void ShowIntertitialSartApp(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("STARTAPP", mainId);
    }

    public static void ShowIntertitialApplovinMax(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("APPLOVIN-M", mainId);
    }

    public static void ShowIntertitialApplovinDis(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("APPLOVIN-D", mainId);
    }

    public static void ShowIntertitialGoogleAds(Activity activity, String selectBackup, String mainId, String backupId, int interval) {
        show("GOOGLE-ADS", mainId);
    }
}
