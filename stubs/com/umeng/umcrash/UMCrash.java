package com.umeng.umcrash;

import android.util.Log;

/**
 * Stand-in for Umeng's crash reporting (com.umeng.umcrash.UMCrash). There is no report server
 * here: a custom log is written to the device log under the tag "UMCrash" instead of uploaded.
 */
public class UMCrash {

    private UMCrash() {
    }

    public static void generateCustomLog(String message, String type) {
        Log.e("UMCrash", type + ": " + message);
    }
}
