/*
 * Application entry point that keeps a static instance and a set of live activities. At startup it
 * reads channel data from the installed APK, then initializes the Baidu map SDK and Umeng.
 * BaseActivity fills the activities set; exitApp finishes every activity in it and then kills the
 * process.
 */
package com.velvador.qlccar.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.text.TextUtils;

import app.channel.ChannelInfo;
import app.media.MediaTypeUtils;
import app.util.StringUtils;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null if it is called before the application is
     * created.
     */
    public static App instance;
    public Set<Activity> activities;
    public static synchronized App getInstance() {
        return instance;
    }

    public void exitApp() {
        if(activities != null) {
            synchronized (activities) {
                for(Activity activity : activities) {
                    activity.finish();
                }
            }
        }
        // The finish requests are followed at once by killing this process and exiting the VM.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // 从安装包中读取渠道信息
        Context applicationContext = getApplicationContext();
        String apkPath;
        try {
            ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
            if (applicationInfo != null) {
                // sourceDir is the path of the installed APK. Any failure to get it leaves apkPath
                // null, which skips channel reading.
                apkPath = applicationInfo.sourceDir;
            } else {
                apkPath = null;
            }
        } catch (Throwable e) {
            apkPath = null;
        }
        ChannelInfo channelInfo = null;
        if (!TextUtils.isEmpty(apkPath)) {
            File apkFile = new File(apkPath);
            HashMap<String, String> channelMap;
            try {
                String channelJson = MediaTypeUtils.readChannelJson(apkFile);
                if (channelJson != null) {
                    // Every key is copied with its value as a string. Malformed JSON throws
                    // JSONException, which is printed and treated as no channel data.
                    JSONObject jsonObject = new JSONObject(channelJson);
                    Iterator<String> keys = jsonObject.keys();
                    channelMap = new HashMap<>();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        channelMap.put(key, jsonObject.getString(key));
                    }
                } else {
                    channelMap = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                channelMap = null;
            }
            if (channelMap != null) {
                // The "channel" entry becomes the channel name and is removed, so the map passed
                // on holds only the remaining keys. For example, {"channel":"a","k":"v"} yields
                // name "a" with extras {k=v}. JSON without "channel" gives a null name.
                String channelName = channelMap.get("channel");
                channelMap.remove("channel");
                channelInfo = new ChannelInfo(channelName, channelMap);
            }
        }
        String channel = channelInfo == null ? null : channelInfo.channel;
        // 增加百度地图
        SDKInitializer.initialize(getApplicationContext());
        UMConfigure.setLogEnabled(false);
        // 通过反射设置友盟的包装类型
        try {
            Method setWraperType = Class.forName("com.umeng.commonsdk.UMConfigure")
                    .getDeclaredMethod("setWraperType", String.class, String.class);
            setWraperType.setAccessible(true);
            // Invoked statically, with null as the target. Each reflective failure is only
            // printed, and startup continues on to UMConfigure.init.
            setWraperType.invoke(null, "hybrid", "2.0");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        //渠道为空时传入的是debugDevelopChannel
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY",StringUtils.isEmpty(channel)?"debugDevelopChannel" : channel,
                UMConfigure.DEVICE_TYPE_PHONE,"");
    }


}
