/*
 * Handles a choice in the tool mall page's file dialog. Type 0 opens a system chooser for any
 * openable file under request code 101. Any other type launches the intent from the WebView's
 * FileChooserParams under code 100, which needs chooserParams to be non-null. The dialog in
 * mDialog is closed on every path, including the fallback taken when no app can handle that
 * intent.
 */
package app.listener;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;

import com.velvador.qlccar.ui.ToolMallWebViewActivity;

public class ToolMallFileChooserClick implements View.OnClickListener {

    public final ToolMallWebViewActivity activity;
    public final int type;
    public final WebChromeClient.FileChooserParams chooserParams;

    public ToolMallFileChooserClick(ToolMallWebViewActivity activity, int type, WebChromeClient.FileChooserParams chooserParams) {
        this.activity = activity;
        this.type = type;
        this.chooserParams = chooserParams;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        if (type == 0) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            activity.startActivityForResult(Intent.createChooser(i, "File Browser"), 101);
        } else {
            try {
                Intent intent = chooserParams.createIntent();
                activity.startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                // If no app can handle the WebView's intent, the pending callback is answered with
                // no result.
                if (activity.filePathsCallback != null) {
                    activity.filePathsCallback.onReceiveValue(null);
                    activity.filePathsCallback = null;
                }
                // filePathCallback is only dropped, not answered, while filePathsCallback above
                // receives null first.
                activity.filePathCallback = null;
            }
        }
        activity.mDialog.dismiss();
    }
}
