/*
 * Ad manager backed by the MetaAdApi SDK and reached through a lazily created singleton. Each show
 * call passes the SDK a unit id from Ly233Params and a new callback object. The package-private
 * fields hold state that those callbacks share with the manager: the wanted banner state, its
 * retry count, the last interstitial show time and whether the current rewarded video has earned
 * its reward.
 */
package com.zalsarel.ly233;

import android.app.Activity;
import android.util.Log;

import com.zalsarel.SdkHelperBase;
import com.zalsarel.ads.BaseAdManager;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class Ly233AdManager extends BaseAdManager {
    private final static String TAG = "Ly233Manager";
    private static Ly233AdManager _instance = null;

    /**
     * Epoch milliseconds of the last interstitial shown, set by InsertAdCallback; 0 until one
     * shows.
     */
    long insertShowTime = 0;
    int bannerAdRetryTime = 0;
    /**
     * True while JS wants a banner; BannerAdCallback reads it to decide whether to retry or to
     * close.
     */
    boolean bannerAdState = false;
    /**
     * Set by VideoAdCallback.onAdReward and reset after each close has been reported.
     */
    boolean videoRewardState = false; //是否已获得激励视频奖励

    public static Ly233AdManager getInstance() {
        // Created on first use; later calls return the same instance.
        if(Ly233AdManager._instance == null) {
            Ly233AdManager._instance = new Ly233AdManager();
        }
        return Ly233AdManager._instance;
    }

    @Override
    public void init(Activity context, SdkHelperBase sdkHelper) {
        // The helper is stored first so that callbacks can reach doCallbackJs; the SDK init result
        // is only logged, and personalised ads are switched on after success.
        this.sdkHelper = sdkHelper;
        MetaAdApi.get().init(context.getApplication(), Ly233Params.appKey, new InitCallback() {
            @Override
            public void onInitSuccess() {
                MetaAdApi.get().setPersonalRecommendAd(true);
                Log.d(TAG, "onInitSuccess");
            }

            @Override
            public void onInitFailed(int errCode, String errMsg) {
                Log.d(TAG, String.format("onInitFailed: code: %1d,  msg: %2s", errCode, errMsg));
            }
        });
    }

    @Override
    public void showBoxAd() {

    }

    @Override
    public void showInsertAd() {
        MetaAdApi.get().showInterstitialAd(Ly233Params.insertAdUnitId, new InsertAdCallback(this));
    }

    @Override
    public void showFullScreenAd() {
        // Nothing in JS waits on a full-screen video, so its callback reports nothing.
        MetaAdApi.get().showVideoAd(Ly233Params.fullVideoAdUnitId, new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShow() { }

            @Override
            public void onAdShowFailed(int errCode, String errMsg) { }

            @Override
            public void onAdClick() { }

            @Override
            public void onAdClose() { }

            @Override
            public void onAdClickSkip() { }

            @Override
            public void onAdReward() { }

            @Override
            public void onAdClose(Boolean aBoolean) { }
        });
    }

    @Override
    public void showSplashAd() {
        //无效
    }

    @Override
    public void showBannerAd(boolean bannerAdState) {
        // The wanted state is stored before the SDK call so that this banner's callbacks compare
        // against it.
        this.bannerAdState = bannerAdState;
        if(bannerAdState) {
            MetaAdApi.get().showBannerAd(Ly233Params.bannerAdId, new BannerAdCallback(this));
        } else {
            MetaAdApi.get().closeBannerAd();
        }
    }

    @Override
    public void showVideoAd(String placementId, String callbackId) {
        // The unit id comes from Ly233Params; callbackId travels with the callback so that the
        // result reaches the right JS handler.
        MetaAdApi.get().showVideoAd(Ly233Params.videoAdUnitId, new VideoAdCallback(this, callbackId));
    }
}
