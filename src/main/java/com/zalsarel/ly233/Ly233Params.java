/*
 * Ad SDK key and unit ids kept as mutable statics, which Ly233AdManager reads at each init or show
 * call.
 */
package com.zalsarel.ly233;

public class Ly233Params {
    public static String appKey = "YOUR_LY233_APP_KEY";
    public static String cpId = "YOUR_LY233_CP_ID";

    public static int videoAdUnitId = 999000000;
    public static int fullVideoAdUnitId = 999000001;
    public static int bannerAdId = 999000002;
    public static int insertAdUnitId = 999000003;
}
