/*
 * Holds app-wide values: fixed keys and defaults, mutable ad switches and unit ids, the policy
 * address MainActivity opens, three sound totals and a counter.
 */
package com.selleria.shipsounds;

public class MyConstants {
    public static final String URL_ADS="#";
    public static final String KEY_INT="KEY_ADMOB";
    public static final  int KEY_DEFAULT_EXIT=1;
    public static final  int KEY_DEFAULT_SOUND=3;
    public static Boolean ADS_ONLINE=false,SHOW_BANNER=true,SHOW_INTERSTITIAL=true;
    public static int INTERVAL=0;
    public static String INTERSTITIAL_ID="ca-app-pub-3940256099942544/1033173712x",
    BANNER_ID="ca-app-pub-3940256099942544/6300978111x",
            NATIVE_ID="ca-app-pub-3940256099942544/2247696110x",

    MAX_BANNER="#",MAX_INTERS="#",MAX_NATIVE="#";


    public static final String POLICY="https://policies.google.com/privacy?hl=en";

    public static int TOTAL_SOUND_A=100;
    public static int TOTAL_SOUND_B=5;
    public static int TOTAL_SOUND_C=33;
    /**
     * Not final, so any class can change it at runtime; it starts at zero.
     */
    public static int COUNTER=0;


}
