package com.velvador.qlccar.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Saves a long-pressed web image into the Pictures directory. The url is either an http(s) link,
 * fetched through Glide, or a "data:image/png;base64," URI, whose bytes are written as they are.
 * Emits true once the file is written and the gallery told, false when saving failed; it never
 * signals an error, so a subscriber with only an onNext consumer is enough.
 */
public class SaveImageSource implements FlowableOnSubscribe<Boolean> {
    private final Activity activity;
    private final String url;

    public SaveImageSource(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
        boolean saved;
        try {
            save(activity, url);
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }
        emitter.onNext(saved);
        emitter.onComplete();
    }

    /**
     * Writes the image at url (an http(s) link or a base64 data URI) into the Pictures directory
     * and tells the gallery; blocks, so it runs off the main thread. Throws when it fails.
     */
    public static File save(Activity activity, String url) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file;
        if (url.startsWith("data:image")) {
            byte[] bytes = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
            file = new File(dir, "qlc_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
        } else {
            // Glide fetches the picture (or takes it from its cache); get() blocks this thread only.
            Bitmap bitmap = Glide.with(activity).asBitmap().load(url).submit().get();
            file = new File(dir, "qlc_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("image not written: " + file);
                }
            }
        }
        // 通知图库更新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
