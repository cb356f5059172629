package com.zalsarel.ly233;

import com.meta.android.mpg.cm.api.IAdCallback;

import java.util.Date;

/**
 * Interstitial callbacks; only a successful show does anything, storing the current epoch time in
 * milliseconds in the manager's insertShowTime.
 */
class InsertAdCallback implements IAdCallback {
    final Ly233AdManager manager;

    InsertAdCallback(Ly233AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShow() {
        this.manager.insertShowTime = new Date().getTime();
    }

    /**
     * 广告显示失败
     */
    @Override
    public void onAdShowFailed(int errCode, String errMsg) {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdClose() {

    }
}
