/*
 * Cancels the tool-mall file selection. It dismisses the dialog and, if the WebView file callback
 * is still pending, answers it with null and clears it so it cannot be answered twice.
 */
package app.listener;

import android.view.View;

import com.velvador.qlccar.ui.ToolMallWebViewActivity;

public class ToolMallFileCancelListener implements View.OnClickListener {
    private final ToolMallWebViewActivity activity;

    public ToolMallFileCancelListener(ToolMallWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mDialog.dismiss();// 消失菜单
        if (activity.filePathsCallback != null) {
            activity.filePathsCallback.onReceiveValue(null);
            activity.filePathsCallback = null;
        }
    }
}
