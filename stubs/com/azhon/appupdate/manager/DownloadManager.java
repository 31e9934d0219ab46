package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the AppUpdate library's downloader (com.azhon.appupdate.manager.DownloadManager):
 * fetches the APK at the given URL on a background thread into the app's external downloads
 * folder (the cache folder when there is no external storage). The stand-in does not show a
 * progress notification or start the installer; the finished file is kept and
 * {@link #getApkFile()} gives it back.
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static DownloadManager instance;

    private final Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private volatile boolean downloading;
    private volatile File apkFile;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The icon of the download notification; the stand-in shows none. */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** Starts the download unless one is running; url and name must be set first. */
    public synchronized void download() {
        if (apkUrl == null || apkUrl.isEmpty()) {
            throw new IllegalArgumentException("apkUrl can not be empty!");
        }
        if (apkName == null || !apkName.endsWith(".apk")) {
            throw new IllegalArgumentException("apkName must endsWith .apk!");
        }
        if (downloading) {
            return;
        }
        downloading = true;
        final String url = apkUrl;
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        final File target = new File(folder != null ? folder : context.getCacheDir(), apkName);
        new Thread(() -> {
            try {
                fetch(url, target);
                apkFile = target;
                Log.i(TAG, "downloaded " + url + " to " + target);
            } catch (IOException e) {
                Log.e(TAG, "download of " + url + " failed", e);
            } finally {
                downloading = false;
            }
        }, "app-update-download").start();
    }

    /** The downloaded APK, or null until a download has finished. */
    public File getApkFile() {
        return apkFile;
    }

    private static void fetch(String url, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            File partial = new File(target.getPath() + ".part");
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (target.exists() && !target.delete() || !partial.renameTo(target)) {
                throw new IOException("cannot move the download to " + target);
            }
        } finally {
            connection.disconnect();
        }
    }
}
