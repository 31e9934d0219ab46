package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's SDK set-up (com.umeng.commonsdk.UMConfigure). Nothing is sent anywhere;
 * init only remembers what it was given.
 * <p>
 * Beyond the SDK's own members it has one more, {@link #getChannel()}, so a test can read back the
 * channel that App passed to init. setWraperType stays private: App reaches it by reflection.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;
    private static String wrapperType;
    private static String wrapperVersion;
    private static volatile String channel;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    private static void setWraperType(String type, String version) {
        wrapperType = type;
        wrapperVersion = version;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.channel = channel;
        if (logEnabled) {
            Log.i(TAG, "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType
                    + " wrapper=" + wrapperType + " " + wrapperVersion);
        }
    }

    /** Stand-in only: the channel given to the last init, or null before init. */
    public static String getChannel() {
        return channel;
    }
}
