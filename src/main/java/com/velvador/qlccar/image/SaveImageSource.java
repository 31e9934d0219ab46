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
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File file;
            if (url.startsWith("data:image")) {
                byte[] bytes = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
                file = new File(dir, "qlc_" + System.currentTimeMillis() + ".png");
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write(bytes);
                    out.flush();
                } finally {
                    out.close();
                }
            } else {
                // Runs on a background scheduler, so the blocking get() is allowed here.
                Bitmap bitmap = Glide.with(activity).asBitmap().load(url).submit().get();
                file = new File(dir, "qlc_" + System.currentTimeMillis() + ".jpg");
                boolean written;
                FileOutputStream out = new FileOutputStream(file);
                try {
                    written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                if (!written) {
                    throw new IOException("image not written: " + file);
                }
            }
            // 通知图库更新
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }
        emitter.onNext(saved);
        emitter.onComplete();
    }
}
