/*
 * Reads the device's Android ID from secure settings, and the model and brand strings from Build,
 * through static calls that keep no state of their own.
 */
package com.zalsarel.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device information that SdkHelperBase.inited publishes to the game's JavaScript.
 */
public class DeviceUtil {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }
}
