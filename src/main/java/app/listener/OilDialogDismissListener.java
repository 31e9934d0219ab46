/*
 * Serves as a dialog dismiss listener whose handler performs no work; the activity given to the
 * constructor is not stored.
 */
package app.listener;

import android.content.DialogInterface;

import com.velvador.qlccar.ui.PersonalAuthWebViewActivity;

/**
 * 功能：回调
 */
public class OilDialogDismissListener implements DialogInterface.OnDismissListener {

    public OilDialogDismissListener(PersonalAuthWebViewActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
