/*
 * Rewarded-video callback bound to one JS callback id. It reports -2 when the ad fails to show; on
 * either close signal it reports 0 if onAdReward has fired and -1 otherwise.
 */
package com.zalsarel.ly233;

import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;

class VideoAdCallback implements IAdCallback.IVideoIAdCallback {
    private static final String TAG = "MetaAdApi";

    final Ly233AdManager manager;
    final String callbackId; //回调ID，用于提供给JS进行回调

    VideoAdCallback(Ly233AdManager manager, String callbackId) {
        this.manager = manager;
        this.callbackId = callbackId;
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdShowFailed(int errCode, String errMsg) {
        Log.d(TAG, "onAdShowFailed： " + errMsg);
        this.manager.sdkHelper.doCallbackJs(this.callbackId, -2, null);
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdClose() {
        this.manager.sdkHelper.doCallbackJs(this.callbackId, this.manager.videoRewardState ? 0 : -1, null);
        // The flag lives on the shared manager and is reset after reporting, so the next video
        // starts without a reward; e.g. reward then close sends errCode 0, while a close alone
        // sends -1.
        this.manager.videoRewardState = false;
    }

    @Override
    public void onAdClickSkip() {
        Log.d(TAG, "onAdClickSkip");
    }

    @Override
    public void onAdReward() {
        Log.d(TAG, "onAdReward");
        this.manager.videoRewardState = true;
    }

    @Override
    public void onAdClose(Boolean aBoolean) {
        Log.d(TAG, "onAdClose");
        // Reports exactly like the no-argument onAdClose and resets the flag the same way.
        this.manager.sdkHelper.doCallbackJs(this.callbackId, this.manager.videoRewardState ? 0 : -1, null);
        this.manager.videoRewardState = false;
    }
}
