package com.zalsarel.ly233;

import com.meta.android.mpg.cm.api.IAdCallback;

/**
 * Banner callbacks that compare each event with the manager's wanted banner state. They close a
 * banner that appears after hiding was requested, and show the banner again after a close or a
 * failed show while a banner is still wanted.
 */
class BannerAdCallback implements IAdCallback {
    final Ly233AdManager manager;

    BannerAdCallback(Ly233AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShow() {
        if(!this.manager.bannerAdState) {
            this.manager.showBannerAd(false);
        }
    }

    @Override
    public void onAdShowFailed(int errCode, String errMsg) {
        // The counter moves only while a banner is wanted, because of the short-circuit. Failures
        // one to three each retry; the fourth raises it to 4, skips the retry and resets it to 0.
        if(this.manager.bannerAdState && ++this.manager.bannerAdRetryTime <= 3) {
            //如果显示失败，并且未处于隐藏状态，重试
            this.manager.showBannerAd(true);
        }
        if(this.manager.bannerAdRetryTime > 3) {
            this.manager.bannerAdRetryTime = 0;
        }
    }

    @Override
    public void onAdClose() {
        if(this.manager.bannerAdState) {
            this.manager.showBannerAd(true);
        }
    }

    @Override
    public void onAdClick() {

    }
}
