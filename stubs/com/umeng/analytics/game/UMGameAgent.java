/*
 * Stand-in for Umeng's game analytics, which no registry serves. Each level call is handed on to
 * the real MobclickAgent as an event named after the call, with the level as its label.
 */
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent {
    private static Context context;

    public static void init(Context context) {
        UMGameAgent.context = context;
    }

    public static void startLevel(String level) {
        MobclickAgent.onEvent(context, "startLevel", level);
    }

    public static void finishLevel(String level) {
        MobclickAgent.onEvent(context, "finishLevel", level);
    }

    public static void failLevel(String level) {
        MobclickAgent.onEvent(context, "failLevel", level);
    }
}
