/*
 * Plain stand-in for a closed library that LauncherMain calls; its callers need nothing back.
 */
package com.zenbevio.pp;

import android.content.Context;

public class x {
    public static void r(Context context) {
    }
}
