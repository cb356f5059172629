/*
 * The ad requests a manager must serve; SdkHelperBase forwards each of its show calls to one of
 * these.
 */
package com.zalsarel.ads;

public interface BaseAdMethods {
    public void showBoxAd();
    public void showInsertAd();
    public void showFullScreenAd();
    public void showSplashAd();
    public void showBannerAd(boolean bannerAdState);
    public void showVideoAd(String placementId, String callbackId);
}
