package com.selleria.shipsounds;

/**
 * Ad network selection and placement IDs read statically by the screens.
 */
public class SettingsAlien {

    /*
     AVAILABLE CODES FOR MAIN_ADS & BACKUP ADS
     UNITY ---MOPUB -----IRON ---ADMOB --FACEBOOK ---STARTAPP ---GOOGLE-ADS
     APPLOVIN-M ---APPLOVIN-M-NB
     APPLOVIN-D ---APPLOVIN-D-NB
     */
    public static String
            SELECT_MAIN_ADS="ADMOB",
            SELECT_BACKUP_ADS="APPLOVIN-M";

    //PLACEMENTS

    public static String
            MAIN_ADS_BANNER="YOUR_MAIN_BANNER_AD_UNIT_ID",
            MAIN_ADS_INTERTITIAL="YOUR_MAIN_INTERSTITIAL_AD_UNIT_ID",
            BACKUP_ADS_INTERTITIAL="YOUR_BACKUP_INTERSTITIAL_AD_UNIT_ID",
            BACKUP_ADS_BANNER="YOUR_BACKUP_BANNER_AD_UNIT_ID";



    //HIGH PAYING KEYWORDS
    public static String
            HIGH_PAYING_KEYWORD1="",
            HIGH_PAYING_KEYWORD2="",
            HIGH_PAYING_KEYWORD3="",
            HIGH_PAYING_KEYWORD4="",
            HIGH_PAYING_KEYWORD5="";

    /*ADMOB CHILD DIRECTED SETTING*/
    public static boolean
            CHILD_DIRECT_GDPR=true;

    /*INTERVAL ON CALLING ADS*/

    public static int INTERVAL=0;

    public static String
            BASE_64_LICENSE_KEY="YOUR_BASE64_LICENSE_KEY",

    INITIALIZE_MAIN_SDK="#",//INITIALIZATION MAIN ADS
    INITIALIZE_SDK_BACKUP_ADS="#";//INITIALIZATION BACKUP ADS

    public static int
            counter=0;

    /*ADMOB AND APPLOVIN NATIVE ADS*/
    public static String
            MAIN_NATIVE_ADS_FOR_ADMOB_APPLOVIN="YOUR_MAIN_NATIVE_AD_UNIT_ID",

    BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN="YOUR_BACKUP_NATIVE_AD_UNIT_ID";

    /**
     * Number of list items between native ads.
     */
    public static int INTERVAL_NATIVE=100; //INTERVAL NATIVE


    /*ADMOB APP OPEN ADS ID*/
    public static String
    ADMOB_OPENADS="null";



    public static String
    ON_OF_DATA="0",
    ON_OFF_ADS="0",
    LINK_REDIRECT="#";



    public static String
    STATUS_APP="0";


    public static boolean
    PROTECT_APP=false;




    public static final String URL_DATA="#";

}
