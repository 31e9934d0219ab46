/*
 * Cancel action of the contract page's bottom sheet. It closes the sheet, and if an upload
 * callback is pending, it answers that callback with null and clears it so the pending upload ends
 * with no file.
 */
package app.listener;

import android.view.View;

import com.velvador.qlccar.ui.ElectronicContractSignWebViewActivity;

public class ContractCancelClick implements View.OnClickListener {

    public final ElectronicContractSignWebViewActivity activity;

    public ContractCancelClick(ElectronicContractSignWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bottomSheetDialog.dismiss();
        if (activity.uploadMessageArray != null) {
            activity.uploadMessageArray.onReceiveValue(null);
            activity.uploadMessageArray = null;
        }
    }
}
