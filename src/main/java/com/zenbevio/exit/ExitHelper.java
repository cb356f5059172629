package com.zenbevio.exit;

import android.content.Context;

/**
 * Holds no state; exitApp ignores its context and returns without doing anything.
 */
public class ExitHelper {
    /*退出应用相关，当前为空实现*/
    public static void exitApp(final Context context) {
    }
}
