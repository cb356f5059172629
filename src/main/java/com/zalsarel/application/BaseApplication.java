/*
 * Application base that watches every activity's lifecycle. It records the main game activity in
 * LauncherMain.mAppActivity while that activity lives, and clears the reference when it finishes
 * or is destroyed. It also counts started minus stopped activities, so it can flag when the main
 * activity's stop leaves none started. Activities are matched by comparing getLocalClassName with
 * MAIN_ACTIVITY_NAME.
 */
package com.zalsarel.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.zalsarel.activity.LauncherMain;

/**
 * 基础 Application
 */
public class BaseApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks{

    /**
     * Must equal what getLocalClassName() returns for the main activity, or it is never recorded.
     */
    protected static String MAIN_ACTIVITY_NAME = "org.cocos2dx.javascript.AppActivity";

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it holds the number of
     * activities that are started and not yet stopped.
     */
    protected int mActivityCount = 0;
    protected boolean enteredBackground = false;

    @Override
    public void onCreate() {
        super.onCreate();
        this.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        if(activity.getLocalClassName().equals(MAIN_ACTIVITY_NAME)) {
            // Lets LauncherMain finish itself instead of launching a second main activity.
            LauncherMain.mAppActivity = activity;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        mActivityCount ++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) { }

    @Override
    public void onActivityPaused(@NonNull Activity activity) { }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        mActivityCount --;
        Log.d("TAG", "onActivityStopped: " + activity.getLocalClassName());
        if(activity.getLocalClassName().equals(MAIN_ACTIVITY_NAME)) {
            // Cleared when the activity is finishing. A plain stop keeps the reference, so a
            // relaunch does not create a new instance; onActivityDestroyed clears it if the system
            // destroys the stopped activity.
            if(activity.isFinishing()) {
                LauncherMain.mAppActivity = null;
            }

            // Only the main activity's stop is checked here, so enteredBackground is set only when
            // the main activity is the last started activity to stop.
            if(mActivityCount == 0) {
                this.enteredBackground = true;
                Log.e("Application", "onActivityStopped: 真退到后台！！！！");
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) { }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Compares by identity, so only the recorded instance clears the reference.
        if(activity == LauncherMain.mAppActivity) {
            LauncherMain.mAppActivity = null;
        }
    }
}
