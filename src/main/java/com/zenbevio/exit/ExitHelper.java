package com.zenbevio.exit;

import android.content.Context;
import android.os.Handler;

/**
 * exitApp posts an ExitRunnable to the context's main thread, so the app exits once the current
 * call returns.
 */
public class ExitHelper {
    /*退出应用相关*/
    public static void exitApp(final Context context) {
        new Handler(context.getMainLooper()).post(new ExitRunnable());
    }
}
