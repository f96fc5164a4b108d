/*
 * Every network method ignores the backup choice, backup id and any keywords, uses only the main
 * id, and empties the layout before adding its text.
 */
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Plain stand-in for the banner ad library, which no registry here serves: it loads no ad and puts
 * into the given layout a placeholder naming the network and the banner unit id asked for.
 */
public class AliendroidBanner {

    private static void show(Activity activity, RelativeLayout layout, String network, String unitId) {
        TextView placeholder = new TextView(activity);
        placeholder.setText(network + " banner " + unitId);
        layout.removeAllViews();
        layout.addView(placeholder);
    }

    public static void SmallBannerUnity(Activity activity, RelativeLayout layout, String selectBackup, String mainId, String backupId) {
        show(activity, layout, "UNITY", mainId);
    }

    public static void SmallBannerIron(Activity activity, RelativeLayout layout, String selectBackup, String mainId, String backupId) {
        show(activity, layout, "IRON", mainId);
    }

    public static void SmallBannerMopub(Activity activity, RelativeLayout layout, String selectBackup, String mainId, String backupId) {
        show(activity, layout, "MOPUB", mainId);
    }

    public static void SmallBannerAdmob(Activity activity, RelativeLayout layout, String selectBackup, String mainId, String backupId,
                                        String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        show(activity, layout, "ADMOB", mainId);
    }

    public static void SmallBannerFAN(Activity activity, RelativeLayout layout, String selectBackup, String mainId, String backupId) {
        show(activity, layout, "FACEBOOK", mainId);
    }

    public static void SmallBannerStartApp(Activity activity, RelativeLayout layout, String selectBackup, String mainId, String backupId) {
        show(activity, layout, "STARTAPP", mainId);
    }

    public static void SmallBannerApplovinMax(Activity activity, RelativeLayout layout, String selectBackup, String mainId, String backupId) {
        show(activity, layout, "APPLOVIN-M", mainId);
    }

    public static void SmallBannerApplovinDis(Activity activity, RelativeLayout layout, String selectBackup, String mainId, String backupId) {
        show(activity, layout, "APPLOVIN-D", mainId);
    }

    public static void SmallBannerGoogleAds(Activity activity, RelativeLayout layout, String selectBackup, String mainId, String backupId) {
        show(activity, layout, "GOOGLE-ADS", mainId);
    }
}
