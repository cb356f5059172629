/*
 * Checks startup: the manifest's application is MyApplication, and LauncherMain starts AppActivity
 * once and finishes. A later LauncherMain only finishes, and SdkHelper.inited sends the device's
 * ID, model and brand to the JS side.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.zalsarel.activity.LauncherMain;
import com.zalsarel.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsAppActivityOnceThenOnlyFinishes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        LauncherMain launcher = Robolectric.buildActivity(LauncherMain.class).setup().get();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Starting AppActivity with the launcher's own intent stores it in the static
        // LauncherMain.mAppActivity.
        AppActivity app = Robolectric.buildActivity(AppActivity.class, started).setup().get();
        assertEquals(app, LauncherMain.mAppActivity);

        // The static still holds the running AppActivity, so this launcher is expected to finish
        // without starting anything.
        LauncherMain again = Robolectric.buildActivity(LauncherMain.class).setup().get();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void initedSendsSystemInfoToJs() {
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Set after startup but before inited, so DeviceUtil reads "a1b2c3" when the script is
        // built.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        SdkHelper.inited();
        List<ShadowLog.LogItem> js = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
        assertEquals("window.systemInfo = {deviceId:'a1b2c3',phoneModel:'" + Build.MODEL
                + "',phoneBrand:'" + Build.BRAND + "'}", js.get(js.size() - 1).msg);
    }
}
