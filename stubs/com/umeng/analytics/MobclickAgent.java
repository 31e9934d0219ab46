package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Umeng's analytics agent (com.umeng.analytics.MobclickAgent). There is no analytics
 * server here: page sessions and events are written to the device log under the tag
 * "MobclickAgent" instead of uploaded.
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";
    private static long sessionContinueMillis = 30000L;

    private MobclickAgent() {
    }

    /** A page resumed within this many milliseconds of the last pause continues that session. */
    public static void setSessionContinueMillis(long millis) {
        sessionContinueMillis = millis;
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getName() + " (session gap " + sessionContinueMillis + " ms)");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getName());
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i(TAG, "event " + eventId + " " + map);
    }
}
