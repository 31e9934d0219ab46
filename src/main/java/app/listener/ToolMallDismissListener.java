/*
 * Dismiss listener for the tool mall page whose constructor keeps nothing and whose onDismiss has
 * an empty body.
 */
package app.listener;

import android.content.DialogInterface;

import com.velvador.qlccar.ui.ToolMallWebViewActivity;

public class ToolMallDismissListener implements DialogInterface.OnDismissListener {

    public ToolMallDismissListener(ToolMallWebViewActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
