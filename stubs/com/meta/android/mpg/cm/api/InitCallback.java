/*
 * Stand-in for the 233 network's ad SDK: the result of MetaAdApi.init.
 */
package com.meta.android.mpg.cm.api;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailed(int errCode, String errMsg);
}
