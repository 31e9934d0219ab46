package app.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.velvador.qlccar.ui.PhotoViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the viewer's image into the Pictures directory on a background thread and reports the
 * progress to saveHandler: 2 when it starts, 0 when the file is written, 1 when it fails.
 */
public class SaveImageRunnable implements Runnable {
    private final PhotoViewActivity activity;

    public SaveImageRunnable(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveHandler.sendEmptyMessage(2);
        try {
            // Glide fetches the picture (or takes it from its cache); get() blocks this thread only.
            Bitmap bitmap = Glide.with(activity).asBitmap().load(activity.imageUrl).submit().get();
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File file = new File(dir, "qlc_" + System.currentTimeMillis() + ".jpg");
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
            // 通知图库更新
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            activity.saveHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
            activity.saveHandler.sendEmptyMessage(1);
        }
    }
}
