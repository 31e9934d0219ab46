package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu Map SDK's initializer (com.baidu.mapapi.SDKInitializer). The real SDK
 * loads its native renderer here; the stand-in map needs no set-up, so this does nothing.
 */
public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
