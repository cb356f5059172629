/*
 * Application subclass that, after BaseApplication registers lifecycle tracking, points
 * LauncherMain at the cocos2d-x AppActivity and sets up Umeng analytics.
 */
package com.zalsarel.app;

import com.zalsarel.activity.LauncherMain;
import com.zalsarel.application.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.javascript.AppActivity;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        this.initConf();
        this.initSdks();
    }

    private void initConf() {
        // This must be set here, before LauncherMain.onCreate runs, or the launcher shows its
        // error toast instead of starting the game.
        LauncherMain.mMainActivityClass = AppActivity.class;
    }

    private void initSdks() {
        this.initUmengSdk();
    }

    private void initUmengSdk() {
        // Logging, multi-process events and encryption are switched on before UMGameAgent and
        // UMConfigure initialise; automatic page collection is set afterwards.
        UMConfigure.setLogEnabled(true);
        UMConfigure.setProcessEvent(true);  //支持多进程打点

        UMConfigure.setEncryptEnabled(true);
        UMGameAgent.init(this);
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","Umeng",UMConfigure.DEVICE_TYPE_PHONE, null);

        /* 选用AUTO页面采集模式 */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
