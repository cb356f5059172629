/*
 * Runs the ad flow inside a started AppActivity and checks it through the log. It checks the
 * "MetaAdApi" lines that count ad requests, the "Cocos2dxJavascriptJavaBridge" lines that carry JS
 * callbacks, and fields of the Ly233AdManager instance. The ad SDK here reports show, reward and
 * close within the same call, so each assertion can follow its request directly.
 */
package com.zalsarel.ly233;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SdkHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Ly233AdManager manager;

    @Before
    public void startApp() {
        // setup runs onCreate, which calls SdkHelper.init, so the manager is fetched only after
        // the app has started.
        Robolectric.buildActivity(AppActivity.class).setup();
        manager = Ly233AdManager.getInstance();
    }

    private static String last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Gives the newest message for the tag, or null when nothing was logged under it.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    private static long count(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(msg)).count();
    }

    @Test
    public void rewardedVideoCallsBackWithReward() {
        // The second argument is the JS callback id, which is why 7 appears in the expected
        // doCallbackFunc call.
        SdkHelper.showVideoAd("x", "7");
        assertEquals(1, count("MetaAdApi", "showVideoAd " + Ly233Params.videoAdUnitId));
        // The SDK calls onAdReward before onAdClose, so the callback for id 7 reports errCode 0.
        assertTrue(last("Cocos2dxJavascriptJavaBridge").contains("App.doCallbackFunc(7,{errCode:0,data:{}})"));
    }

    @Test
    public void interstitialRecordsShowTime() {
        long before = System.currentTimeMillis();
        SdkHelper.showInsertAd();
        // Only checks that a millisecond timestamp at or after the call was stored.
        assertTrue(manager.insertShowTime >= before);
    }

    @Test
    public void bannerShowsThenHides() {
        SdkHelper.showBannerAd(true);
        assertTrue(manager.bannerAdState);
        assertEquals("showBannerAd " + Ly233Params.bannerAdId, last("MetaAdApi"));
        SdkHelper.showBannerAd(false);
        assertFalse(manager.bannerAdState);
        assertEquals("closeBannerAd", last("MetaAdApi"));
    }

    @Test
    public void videoCallbackReportsCloseWithoutRewardAndFailure() {
        // Built directly with callback id "5", so no ad request is made and each call below sends
        // one JS callback.
        VideoAdCallback callback = new VideoAdCallback(manager, "5");
        // A close with no reward before it reports -1.
        callback.onAdClose();
        assertTrue(last("Cocos2dxJavascriptJavaBridge").contains("App.doCallbackFunc(5,{errCode:-1,data:{}})"));
        // A show failure reports -2.
        callback.onAdShowFailed(1, "no fill");
        assertTrue(last("Cocos2dxJavascriptJavaBridge").contains("App.doCallbackFunc(5,{errCode:-2,data:{}})"));
        callback.onAdReward();
        callback.onAdClose(true);
        assertTrue(last("Cocos2dxJavascriptJavaBridge").contains("App.doCallbackFunc(5,{errCode:0,data:{}})"));
        // A second close with no new reward reports -1 again, so each reward counts for one close
        // only.
        callback.onAdClose(true);
        assertTrue(last("Cocos2dxJavascriptJavaBridge").contains("App.doCallbackFunc(5,{errCode:-1,data:{}})"));
    }

    @Test
    public void bannerRetriesThreeTimesWhileWantedThenResets() {
        String show = "showBannerAd " + Ly233Params.bannerAdId;
        BannerAdCallback callback = new BannerAdCallback(manager);
        // With the banner not wanted, a failure must not request it again, hence zero show
        // requests.
        manager.showBannerAd(false);
        callback.onAdShowFailed(1, "no fill");
        assertEquals(0, count("MetaAdApi", show));

        // One request here, then the first three failures each retry and the fourth resets the
        // counter to 0 without retrying: 1 + 3.
        manager.showBannerAd(true);
        for (int i = 0; i < 4; i++) {
            callback.onAdShowFailed(1, "no fill");
        }
        assertEquals(1 + 3, count("MetaAdApi", show));
        assertEquals(0, manager.bannerAdRetryTime);
        // After the reset, the next failure retries again, giving 1 + 4.
        callback.onAdShowFailed(1, "no fill");
        assertEquals(1 + 4, count("MetaAdApi", show));
    }

    @Test
    public void bannerShownAfterHideIsHiddenAgain() {
        manager.showBannerAd(false);
        // Clearing the log leaves only what the late onAdShow causes, so the last line must be its
        // close.
        ShadowLog.clear();
        new BannerAdCallback(manager).onAdShow();
        assertEquals("closeBannerAd", last("MetaAdApi"));
    }
}
