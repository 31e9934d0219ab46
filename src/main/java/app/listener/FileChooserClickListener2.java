/*
 * Opens a file picker for a WebView upload when an option in the activity's bottom sheet is
 * tapped. Mode 0 starts a generic chooser for openable content with request code 101, and any
 * other mode launches the intent built from the WebView's FileChooserParams with request code 100.
 * Results return to the activity under those codes, and the sheet is dismissed on every path.
 */
package app.listener;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;

import com.velvador.qlccar.ui.PersonalAuthWebViewActivity;

/**
 * 功能：WebView参数选择器
 */
public class FileChooserClickListener2 implements View.OnClickListener {

    private final PersonalAuthWebViewActivity activity;
    private final int mode;
    private final WebChromeClient.FileChooserParams fileChooserParams;

    public FileChooserClickListener2(PersonalAuthWebViewActivity activity, int mode, WebChromeClient.FileChooserParams fileChooserParams) {
        this.activity = activity;
        this.mode = mode;
        this.fileChooserParams = fileChooserParams;
    }

    /**
     * FileChooserParams.createIntent exists only from Lollipop on, which is why the method carries
     * this annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View view) {
        if (mode == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            activity.startActivityForResult(Intent.createChooser(intent, "File Browser"), 101);
        } else {
            try {
                Intent intent = fileChooserParams.createIntent();
                activity.startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                // If no app can handle the chooser intent, the pending callback is answered with no
                // result and cleared, since no result will arrive for it.
                if (activity.uploadMessageArray != null) {
                    activity.uploadMessageArray.onReceiveValue(null);
                    activity.uploadMessageArray = null;
                }
                activity.uploadMessage = null;
            }
        }
        // This runs after both branches, including a failed launch, so the sheet does not stay
        // open.
        activity.bottomSheetDialog.dismiss();
    }
}
