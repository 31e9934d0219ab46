/*
 * Cancels the company-authentication file chooser. It dismisses the menu and, if a WebView upload
 * callback is pending, answers it with null and clears it.
 */
package app.listener;

import com.velvador.qlccar.ui.CompanyAuthWebViewActivity;

/**
 * 公司认证webView关闭相机或图库
 */
public class FileChooserCancelListener implements android.view.View.OnClickListener {
    private final CompanyAuthWebViewActivity activity;

    public FileChooserCancelListener(CompanyAuthWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View p1) {
        activity.bottomDialog.dismiss();// 消失菜单
        if (activity.uploadCallbackArray != null) {
            // A null value tells the WebView the choice was cancelled. Clearing the field keeps
            // the same callback from being answered twice.
            activity.uploadCallbackArray.onReceiveValue(null);
            activity.uploadCallbackArray = null;
        }
    }
}
