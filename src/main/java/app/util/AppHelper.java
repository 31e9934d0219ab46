package app.util;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Small jobs that many screens share: order extras for detail screens, drop-down text colours and
 * joining strings.
 */
public final class AppHelper {

    private AppHelper() {
    }

    /**
     * Puts the order id and its status into the intent under the given keys and returns the
     * application context, so the caller can write
     * {@code intent.setClass(AppHelper.putIdAndStatus(...), Detail.class)}.
     */
    public static Context putIdAndStatus(int id, Intent intent, String idKey, String statusKey, int status) {
        intent.putExtra(idKey, id);
        intent.putExtra(statusKey, status);
        return Utils.getApp();
    }

    /**
     * Sets the text colour of a drop-down item from a colour resource.
     */
    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Appends every part in order and returns the same builder.
     */
    public static StringBuilder appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
