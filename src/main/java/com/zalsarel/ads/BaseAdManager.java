/*
 * Ad manager base: an implementation receives the helper in init and keeps it in sdkHelper for its
 * callbacks.
 */
package com.zalsarel.ads;

import android.app.Activity;

import com.zalsarel.SdkHelperBase;

public abstract class BaseAdManager implements BaseAdMethods {
    public SdkHelperBase sdkHelper;
    public abstract void init(Activity context, SdkHelperBase sdkHelper);
}
