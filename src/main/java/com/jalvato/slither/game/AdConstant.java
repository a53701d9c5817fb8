/*
 * Holds the ad ids: the AnyThink app id and key used by AppApplication, and the splash and CSJ ids
 * used by MainActivity.
 */
package com.jalvato.slither.game;

public class AdConstant {

    public static String AD_ID_CSJ = "YOUR_CSJ_APP_ID";
    public static String AD_ID_CSJ_SPLASH = "YOUR_CSJ_SPLASH_ID";

    public static  String APP_ID = "YOUR_TOPON_APP_ID";
    public static  String APP_KEY = "YOUR_TOPON_APP_KEY";

    public static  String AD_ID_SPLASH = "YOUR_SPLASH_PLACEMENT_ID";

}
