package com.zalsarel.ly233;

import android.app.Activity;
import android.util.Log;

import com.zalsarel.SdkHelperBase;
import com.zalsarel.ads.BaseAdManager;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;

/**
 * Ad manager for MetaAdApi. One shared instance holds the state that the callback classes read and
 * write.
 */
public class Ly233AdManager extends BaseAdManager {
    private final static String TAG = "Ly233Manager";
    private static Ly233AdManager _instance = null;

    /**
     * These fields are package-visible so the callback classes can update them directly.
     */
    long insertShowTime = 0;
    int bannerAdRetryTime = 0;
    boolean bannerAdState = false;
    boolean videoRewardState = false; //是否已获得激励视频奖励

    /**
     * Lazy singleton without locking, so call it from one thread.
     */
    public static Ly233AdManager getInstance() {
        if(Ly233AdManager._instance == null) {
            Ly233AdManager._instance = new Ly233AdManager();
        }
        return Ly233AdManager._instance;
    }

    @Override
    public void init(Activity context, SdkHelperBase sdkHelper) {
        this.sdkHelper = sdkHelper;
        // Uses the application context. Success only enables personalised ads, and failure is just
        // logged.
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

    }

    @Override
    public void showFullScreenAd() {

    }

    @Override
    public void showSplashAd() {
        //无效
    }

    @Override
    public void showBannerAd(boolean bannerAdState) {

    }

    @Override
    public void showVideoAd(String placementId, String callbackId) {
        // Reports success (errCode 0) to JS at once with empty data.
        this.sdkHelper.doCallbackJs(callbackId, 0, null);
    }
}
