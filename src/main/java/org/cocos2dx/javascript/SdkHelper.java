/*
 * Static entry points that forward share, review, vibrate, link, clipboard, ad and JavaScript
 * calls to one lazily created SdkHelperImpl built on SdkHelperBase. init should run first: it
 * stores the Activity used by reportEvent and hands it, with the Ly233AdManager singleton, to the
 * implementation. reportEvent is handled here instead, turning a JSON string into a parameter map
 * for the Umeng game or event APIs.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.zalsarel.SdkHelperBase;
import com.zalsarel.ly233.Ly233AdManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.math.BigDecimal;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SdkHelper {
    /**
     * Created on the first getImpl call and shared by every static method afterwards.
     */
    private static SdkHelperImpl _instance = null;
    /**
     * Set only by init; reportEvent passes it to MobclickAgent for generic events.
     */
    private static Activity _context;

    /**
     * 初始化SDK
     * **/
    public static void init(Activity context) {
        _context = context;
        // Passes the same Activity and the Ly233AdManager singleton to the shared implementation.
        getImpl().init(context,Ly233AdManager.getInstance());
    }

    public static void inited(){
        getImpl().inited();
    }

    /**
     * 调用系统分享
     * **/
    public static void doShare(){
        getImpl().doShare();
    }

    /**
     * 执行评价操作
     * **/
    public static void doReview(){
        getImpl().doReview();
    }

    /**
     * 执行震动
     * **/
    public static void doVibrate(int duration, int repeat) {
        getImpl().doVibrate(repeat,duration);
    }

    /**
     * 打开指定网址
     *
     * ***/
    public static void openURL(String url){
        getImpl().openURL(url);
    }
    /**
     * 打开指定应用
     *
     * ***/
    public static void openApp(String packageName){
        getImpl().openApp(packageName);
    }

    /**
     * 复制内容到系统剪切板
     *
     * ***/
    public static  void copyToClipboard(String content){
        getImpl().copyToClipboard(content);
    }


    /**
     * 显示盒子广告
     *
     * ***/
    public static  void showBoxAd(){
        getImpl().showBoxAd();
    }

    /**
     * 显示开屏广告
     *
     * ***/
    public static  void showSplashAd(){
        getImpl().showSplashAd();
    }


    /**
     * 显示插屏广告
     *
     * ***/
    public static  void showInsertAd(){
        getImpl().showInsertAd();
    }


    /**
     * 显示全屏广告
     *
     * ***/
    public static  void showFullScreenAd(){
        getImpl().showFullScreenAd();
    }

    /**
     * 显示横幅
     *
     * ***/
    public static  void showBannerAd(boolean bannerAdState){
        getImpl().showBannerAd(bannerAdState);
    }
    /**
     * 显示视频广告
     *
     * ***/
    public static  void showVideoAd(String placementId ,String callbackId){
        getImpl().showVideoAd(placementId ,callbackId);
    }

    /**
     * 执行通用回调通知Javascript
     *
     * ***/
    public static void doCallbackJs(String callbackId, int code, Object data){
        getImpl().doCallbackJs(callbackId, code, data);
    }


    /**
     * 执行Javascript代码
     *
     * ***/
    public static void evalJS(String jsOrFunc){
        getImpl().evalJS(jsOrFunc);
    }

    /**
     * 懒加载单例
     * **/
    private static SdkHelperImpl getImpl() {
        if (_instance == null) {
            _instance = new SdkHelperImpl();
        }
        return _instance;
    }


    /**
     * 上报事件
     * **/
    public static void reportEvent(String action, String data) {
        HashMap<String, Object> param = new HashMap<>();
        try {
            // param.getClass() is HashMap, so Gson builds a HashMap, and JSON numbers arrive as
            // Double, which stageId handles.
            HashMap<String, Object> parsed = new Gson().fromJson(data, param.getClass());
            // A null result keeps the empty map, so the event is reported with no parameters.
            if (parsed != null) {
                param = parsed;
            }
        } catch (Exception e) {
            // Text that is not JSON is kept whole under the key "data"; an empty string adds
            // nothing.
            if (!"".equals(data)) {
                param.put("data", data);
            }
        }
        switch (action) {
            // These three actions are accepted but report nothing.
            case "bonus" :
                break;
            case "buy" :
                break;
            case "use" :
                break;
            case "startLevel" :
                // Level actions go to the game agent keyed by the stage id, or null if the payload
                // has no stageId.
                UMGameAgent.startLevel(stageId(param));
                break;
            case "finishLevel" :
                UMGameAgent.finishLevel(stageId(param));
                break;
            case "failLevel" :
                UMGameAgent.failLevel(stageId(param));
                break;
            default:
                // Any other action becomes a custom event with the whole map as attributes, e.g.
                // action "share" with {"from":"menu"}.
                MobclickAgent.onEventObject(_context,action,param);
                break;
        }
    }

    /**
     * 关卡ID；Gson 把 JSON 数字读成 Double，3 要报成 "3" 而不是 "3.0"
     * **/
    private static String stageId(HashMap<String, Object> param) {
        Object stageId = param.get("stageId");
        // Example: 3.0 gives "3", 2.50 gives "2.5", and 100.0 strips to 1E+2, which toPlainString
        // prints as "100".
        if (stageId instanceof Double) {
            return BigDecimal.valueOf((Double) stageId).stripTrailingZeros().toPlainString();
        }
        // Strings and other values pass through toString unchanged.
        return stageId == null ? null : stageId.toString();
    }

    /**
     * SDK实现类
     * **/
    private static class SdkHelperImpl extends SdkHelperBase {

        @Override
        public void evalJS(final String jsOrFunc) {
            // The script is queued to the Cocos2d-x GL thread, not run on the caller's thread;
            // this.context must be an AppActivity or the cast throws ClassCastException.
            Log.d("SdkHelper", "evalJS: " + jsOrFunc);
            ((AppActivity) this.context).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // Runs later on the GL thread, after evalJS has already returned.
                    Cocos2dxJavascriptJavaBridge.evalString(jsOrFunc);
                }
            });
        }
    }
}
