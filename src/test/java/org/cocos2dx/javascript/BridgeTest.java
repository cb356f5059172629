/*
 * Calls the SdkHelper bridge methods from a started AppActivity and checks their effects through
 * Robolectric shadows. Those effects are the started activity intents, the vibrator, the
 * clipboard, the main looper's queue and the JS lines logged by the bridge. Each started intent is
 * read once, since getNextStartedActivity removes it from the shadow's queue.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;

import com.zalsarel.base.R;
import com.zenbevio.exit.ExitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private AppActivity app;

    @Before
    public void startApp() {
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String lastJs() {
        List<ShadowLog.LogItem> js = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
        // Throws IndexOutOfBoundsException when no JS has been logged yet, since the index is then
        // -1.
        return js.get(js.size() - 1).msg;
    }

    @Test
    public void vibrateLastsTheDuration() {
        // Only the 300 ms duration is checked; the second argument has no assertion.
        SdkHelper.doVibrate(300, 2);
        assertEquals(300, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void shareOpensChooserOverSend() {
        SdkHelper.doShare();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent in EXTRA_INTENT, so the inner one is read from there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
    }

    @Test
    public void reviewOpensStorePage() {
        SdkHelper.doReview();
        assertEquals("market://details?id=" + app.getPackageName(), started().getDataString());
    }

    @Test
    public void reportEventWithEmptyDataOrNumericStageDoesNotThrow() {
        // Passes as long as none of these calls throws: empty data, null data and a numeric
        // stageId.
        SdkHelper.reportEvent("startLevel", "");
        SdkHelper.reportEvent("levelUp", null);
        SdkHelper.reportEvent("finishLevel", "{\"stageId\":3}");
    }

    @Test
    public void exitAppWaitsOnMainLooper() {
        ExitHelper.exitApp(app);
        // Reads the head of the main looper's queue through the private mMessages field, which
        // shows that exitApp posted an ExitRunnable rather than ending the app at once.
        Message next = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        assertEquals("com.zenbevio.exit.ExitRunnable", next.getCallback().getClass().getName());
        // Removes the posted runnable so the exit does not run after the check.
        new Handler(Looper.getMainLooper()).removeCallbacks(next.getCallback());
    }

    @Test
    public void openUrlFallsBackToChooserWithoutStockBrowser() {
        // With checkActivities on, starting an intent that nothing resolves throws. Only
        // ACTION_CHOOSER gets a ResolveInfo, so the plain view intent cannot open and openURL must
        // use the chooser with the tips_choose_browser title.
        shadowOf(app.getApplication()).checkActivities(true);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), new ResolveInfo());
        SdkHelper.openURL("https://example.com/");
        Intent chooser = started();
        assertEquals(app.getString(R.string.tips_choose_browser), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/", view.getDataString());
    }

    @Test
    public void openAppLaunchesInstalledAppOrOpensWebPage() {
        // Registers an installed package whose activity has a MAIN/LAUNCHER filter, so a launch
        // intent can resolve to that component.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName("com.example.game", "com.example.game.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);

        SdkHelper.openApp("com.example.game");
        assertEquals(main, started().getComponent());
        // A package that is not installed gets a fixed web page instead of a launch.
        SdkHelper.openApp("com.example.missing");
        assertEquals("https://www.baidu.com", started().getDataString());
    }

    @Test
    public void copyToClipboardSetsText() {
        SdkHelper.copyToClipboard("code-42");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text back from item 0 of the primary clip.
        assertEquals("code-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void callbackSendsEmptyObjectForNullAndJsonOtherwise() {
        // Null data is sent as an empty object, and a map is sent as JSON, with the id and errCode
        // placed inside the doCallbackFunc call.
        SdkHelper.doCallbackJs("3", 1, null);
        assertTrue(lastJs().contains("App.doCallbackFunc(3,{errCode:1,data:{}})"));
        SdkHelper.doCallbackJs("4", 0, Collections.singletonMap("coins", 5));
        assertTrue(lastJs().contains("App.doCallbackFunc(4,{errCode:0,data:{\"coins\":5}})"));
    }
}
