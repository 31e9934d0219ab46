package app.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

/**
 * Text checks, the phone dialer and the thread guard that screens test before applying AutoSize.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null and for text of length 0; blank text such as " " is not empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Opens the dialer with the number filled in. Callers have no Context at hand, so the
     * application starts it in a new task.
     */
    public static void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    /**
     * True when the caller is not on the main looper; screens then skip the AutoSize density
     * change, which may only run on the main thread.
     */
    public static boolean isOnBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
