/*
 * Entry activity that starts the main activity class stored in mMainActivityClass, or just closes
 * when a main activity instance already exists, so no second instance is started.
 */
package com.zalsarel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenbevio.pp.x;

/**
 * 帮助过渡到主游戏的启动页面
 * 在 LauncherMain 启动前设置：mMainActivityClass，即可快速跳转到主游戏
 */
public class LauncherMain extends Activity {

    /**
     * 主程序的 Activity 类
     */
    public static Class<? extends Activity> mMainActivityClass;

    /**
     * 已创建的主程序 Activity 实例
     */
    public static Activity mAppActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.r(this);
        super.onCreate(savedInstanceState);

        // BaseApplication keeps mAppActivity up to date; when it is set, finishing here uncovers
        // the existing instance instead of starting another.
        if(mAppActivity != null) {
            this.finish();
        } else {
            if(mMainActivityClass == null) {
                System.err.println("请在LauncherMain启动前设置：LauncherMain.mMainActivityClass = AppActivity.class;");
                Toast.makeText(this.getApplicationContext(), "请设置 LauncherMain.mMainActivityClass = AppActivity.class;", Toast.LENGTH_LONG).show();
                // Without a target class the launcher stays open and shows the error toast.
                return;
            }
            startActivity(new Intent(this, LauncherMain.mMainActivityClass));
            this.finish();
        }
    }
}
