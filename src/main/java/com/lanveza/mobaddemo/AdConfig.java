/*
 * Holds static configuration shared across the app. AdApplication.onCreate fills ANALYSIS,
 * PACKAGE_NAME and BLUEPR from meta-data, and DEBUG from its debug flag; the other fields keep
 * Java defaults (null or false) unless assigned by other code.
 */
package com.lanveza.mobaddemo;

public class AdConfig {
    public static String APP_ID;
    public static boolean NO_ADS;

    public static String SPLASH_ID;
    public static String INTERSTITIAL_ID;
    public static String NEW_INTERSTITIAL_ID;
    public static String BANNER_ID;
    public static String REWARD_VIDEO_ID;
    public static String NATIVE_ID;
    public static String FULL_SCREEN_ID;

    public static String PACKAGE_NAME;
    public static String BLUEPR;
    public static String ANALYSIS;

    public static String RUAN_ZHU_NO;

    public static String COMPANY_NAME;

    public static boolean DEBUG;

}
