package com.moor.imkf.utils;

import android.util.Log;

/**
 * Stand-in for the 7moor customer-service SDK's log switch (com.moor.imkf.utils.LogUtils): while
 * {@link #sLogSwitch} is on, the chat stand-in writes what it does to the device log.
 */
public class LogUtils {

    public static boolean sLogSwitch;

    private LogUtils() {
    }

    public static void d(String message) {
        if (sLogSwitch) {
            Log.d("7moor", message);
        }
    }
}
