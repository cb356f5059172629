/*
 * Bridges a JavaScript game layer to Android features and to an ad manager. Calls from JS open
 * URLs or apps, vibrate, copy text, request reviews or shares, or pass ad requests to the
 * BaseAdManager. Results go back to JS as scripts run through the subclass's evalJS. init must
 * come first, because every method reads the stored Activity or manager; init also hands this
 * helper to the manager so that its ad callbacks can later call doCallbackJs.
 */
package com.zalsarel;

import android.app.Activity;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;

import com.google.gson.Gson;
import com.zalsarel.ads.BaseAdManager;
import com.zalsarel.base.R;
import com.zalsarel.utils.DeviceUtil;

public abstract class SdkHelperBase {
    /* 当前启动的 Activity */
    protected Activity context = null;
    protected BaseAdManager manager = null;

    /**
     * Both fields are stored before manager.init runs, so the manager can already call back into
     * this helper during its own setup.
     */
    public <T extends BaseAdManager> void init(Activity context, T manager) {
        this.context = context;
        this.manager = manager;
        manager.init(context, this);
    }

    public void inited() {
        // Publishes device facts to JS as a global, e.g. window.systemInfo =
        // {deviceId:'abc',phoneModel:'M1',phoneBrand:'B'}; each value is placed inside single
        // quotes exactly as returned.
        String script = "window.systemInfo = " + String.format(
                "{deviceId:'%s',phoneModel:'%s',phoneBrand:'%s'}",
                DeviceUtil.getDeviceId(this.context),
                DeviceUtil.getPhoneModel(),
                DeviceUtil.getPhoneBrand()
        );
        this.evalJS(script);
    }

    /**
     * 震动手机
     * @param time 震动时长
     */
    public void doVibrate(int count, int time) {
        Vibrator vibrator = (Vibrator)this.context.getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrator.vibrate(long) takes the duration in milliseconds and vibrates once.
        vibrator.vibrate(time);
    }

    /**
     * 跳转到打开url
     */
    public void openURL(final String url) {
        // Runs on the UI thread. It first names the stock browser activity explicitly; if starting
        // that throws, for example when that package is absent, it shows a chooser of any app that
        // handles the URL.
        this.context.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    context.startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.tips_choose_browser)));
                }
            }
        });
    }

    /**
     * 打开APP
     * @param packageName 包名
     */
    public void openApp(String packageName) {
        PackageManager packageManager = this.context.getPackageManager();
        // Starts the package's launch intent when the package is installed; otherwise it logs a
        // warning and opens a fixed web page through openURL.
        if(checkPackageInfo(packageName)) {
            Intent resolveIntent = packageManager.getLaunchIntentForPackage(packageName);
            this.context.startActivity(resolveIntent);
        } else {
            Log.w("SdkHelper", "openApp: 没有安装目标应用 -> " + packageName);
            this.openURL("https://www.baidu.com");
        }
    }

    /**
     * 检查是否存在对应包名的应用
     * @param packageName 包名
     * @return 是否存在
     */
    private boolean checkPackageInfo(String packageName) {
        // The result is true only when the package manager knows the package; a
        // NameNotFoundException is printed and leaves the result false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = this.context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 复制文本到粘贴板
     * @param text 文本
     */
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager)this.context.
                                        getSystemService(Service.CLIPBOARD_SERVICE);
        // Replaces the current primary clip with plain text under a fixed label.
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * 评价APP
     */
    public void doReview() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.context.getPackageName()));
        this.context.startActivity(intent);
    }

    /**
     * 分享APP
     */
    public void doShare() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the app's display label, and the chooser has no title.
        intent.putExtra(Intent.EXTRA_TEXT, this.context.getApplicationInfo().loadLabel(this.context.getPackageManager()).toString());
        this.context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Each show method below forwards to the manager, which init must have set.
     */
    public void showBoxAd() {
        this.manager.showBoxAd();
    }

    public void showInsertAd() {
        this.manager.showInsertAd();
    }

    public void showFullScreenAd() {
        this.manager.showFullScreenAd();
    }

    public void showSplashAd() {
        this.manager.showSplashAd();
    }

    public void showBannerAd(boolean bannerAdState) {
        this.manager.showBannerAd(bannerAdState);
    }

    public void showVideoAd(String placementId, String callbackId) {
        this.manager.showVideoAd(placementId, callbackId);
    }

    /**
     * 广告回调
     *
     * @param callbackId 接口返回时JS提供的回调ID
     * @param errCode 广告结果类型
     * @param data 返回的数据
     */
    public void doCallbackJs(String callbackId, int errCode, Object data){
        // Serializes data with Gson, or uses an empty object when data is null, and schedules
        // App.doCallbackFunc in JS after 250 ms. callbackId is inserted as written, so it must
        // already be valid JS. Example: callbackId 7, errCode -1 and null data give
        // setTimeout(()=>{App.doCallbackFunc(7,{errCode:-1,data:{}})},250);
        String dataJson;
        if(data == null) {
            dataJson = "{}";
        } else {
            dataJson = new Gson().toJson(data);
        }
        this.evalJS(String.format("setTimeout(()=>{App.doCallbackFunc(%s,{errCode:%d,data:%s})},250);",
                callbackId, errCode, dataJson));

    }

    /**
     * Subclasses decide how the script reaches the JS engine.
     */
    public abstract void evalJS(String script);
}
