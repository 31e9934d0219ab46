/*
 * Dismiss listener for the contract page whose constructor keeps nothing and whose onDismiss has
 * an empty body.
 */
package app.listener;

import android.content.DialogInterface;

import com.velvador.qlccar.ui.ElectronicContractSignWebViewActivity;

public class ContractDismissListener implements DialogInterface.OnDismissListener {

    public ContractDismissListener(ElectronicContractSignWebViewActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
