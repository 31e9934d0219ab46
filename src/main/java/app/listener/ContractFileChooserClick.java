/*
 * Handles a choice in the contract page's file bottom sheet, picking the chooser by type. Type 0
 * opens a system chooser for any openable file under request code 101. Any other type launches the
 * intent built by the WebView's FileChooserParams under code 100. The bottom sheet is dismissed on
 * every path, including the fallback taken when no app can handle that intent.
 */
package app.listener;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;

import com.velvador.qlccar.ui.ElectronicContractSignWebViewActivity;

public class ContractFileChooserClick implements View.OnClickListener {

    public final ElectronicContractSignWebViewActivity activity;
    public final int type;
    public final WebChromeClient.FileChooserParams chooserParams;

    public ContractFileChooserClick(ElectronicContractSignWebViewActivity activity, int type, WebChromeClient.FileChooserParams chooserParams) {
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
                // Only this branch reads chooserParams, so any type other than 0 needs a non-null
                // chooserParams or createIntent throws.
                Intent intent = chooserParams.createIntent();
                activity.startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                // If no app can handle the WebView's intent, the pending callback is answered with
                // no files and cleared.
                if (activity.uploadMessageArray != null) {
                    activity.uploadMessageArray.onReceiveValue(null);
                    activity.uploadMessageArray = null;
                }
                // uploadMessage is only dropped, not answered, unlike uploadMessageArray just
                // above.
                activity.uploadMessage = null;
            }
        }
        activity.bottomSheetDialog.dismiss();
    }
}
