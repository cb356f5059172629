/*
 * Stand-in for the Cocos2d-x engine's JS bridge. No JS engine is embedded: evalString writes the
 * script to the log, so a run shows what the game's JavaScript would receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
    }
}
