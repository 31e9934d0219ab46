package app.listener;

import com.velvador.qlccar.image.SaveImageSource;
import com.velvador.qlccar.ui.PhotoViewActivity;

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
            SaveImageSource.save(activity, activity.imageUrl);
            activity.saveHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
            activity.saveHandler.sendEmptyMessage(1);
        }
    }
}
