/*
 * Stand-in for the 233 network's ad SDK, an ad service that is not rebuilt here. It has no ads to
 * serve: init succeeds, and every ad is shown and played to its end, in the order the SDK reports
 * it. Each request is logged under "MetaAdApi".
 */
package com.meta.android.mpg.cm;

import android.app.Application;
import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class MetaAdApi {
    private static final String TAG = "MetaAdApi";
    private static final MetaAdApi INSTANCE = new MetaAdApi();

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Application application, String appKey, InitCallback callback) {
        callback.onInitSuccess();
    }

    public void setPersonalRecommendAd(boolean enabled) {
    }

    public void showVideoAd(int pos, IAdCallback.IVideoIAdCallback callback) {
        Log.d(TAG, "showVideoAd " + pos);
        callback.onAdShow();
        callback.onAdReward();
        callback.onAdClose();
    }

    public void showInterstitialAd(int pos, IAdCallback callback) {
        Log.d(TAG, "showInterstitialAd " + pos);
        callback.onAdShow();
        callback.onAdClose();
    }

    /** The banner stays up until closeBannerAd. */
    public void showBannerAd(int pos, IAdCallback callback) {
        Log.d(TAG, "showBannerAd " + pos);
        callback.onAdShow();
    }

    public void closeBannerAd() {
        Log.d(TAG, "closeBannerAd");
    }
}
