/*
 * Starts the chooser picked from the company-authentication upload menu. A requestType of 0 opens
 * a generic file browser for request 101; any other value launches the intent built from the
 * WebView's FileChooserParams for request 100. The menu is dismissed afterwards either way.
 */
package app.listener;

import android.annotation.TargetApi;
import android.content.Intent;

import com.velvador.qlccar.ui.CompanyAuthWebViewActivity;

/**
 * 公司认证webView选择图库或相机
 */
public class FileChooserClickListener implements android.view.View.OnClickListener {
    private final CompanyAuthWebViewActivity activity;
    /**
     * A value of 0 selects the file browser. Any other value needs params to be non-null, because
     * only that branch reads it.
     */
    private final int requestType;
    private final android.webkit.WebChromeClient.FileChooserParams params;

    public FileChooserClickListener(CompanyAuthWebViewActivity activity, int requestType, android.webkit.WebChromeClient.FileChooserParams params) {
        this.activity = activity;
        this.requestType = requestType;
        this.params = params;
    }

    /**
     * FileChooserParams.createIntent exists only from API 21 on, which this annotation covers.
     */
    @TargetApi(21)
    @Override
    public void onClick(android.view.View p1) {
        // 0 为文件
        if (requestType == 0) {
            Intent Fintent = new Intent(Intent.ACTION_GET_CONTENT);
            Fintent.addCategory(Intent.CATEGORY_OPENABLE);
            Fintent.setType("*/*");
            activity.startActivityForResult(Intent.createChooser(Fintent, "File Browser"), 101);
        } else {
            try {
                Intent CIntent = params.createIntent();
                activity.startActivityForResult(CIntent, 100);
            } catch (android.content.ActivityNotFoundException e) {
                // If no app can handle the intent, the pending upload callback receives null and is
                // cleared. The menu is still dismissed below.
                if (activity.uploadCallbackArray != null) {
                    activity.uploadCallbackArray.onReceiveValue(null);
                    activity.uploadCallbackArray = null;
                }
                activity.uploadCallback = null;
            }
        }
        activity.bottomDialog.dismiss();// 消失菜单
    }
}
