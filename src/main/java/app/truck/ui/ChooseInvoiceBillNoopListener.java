/*
 * A dialog button handler that does nothing and returns false; the activity passed to the
 * constructor is not stored.
 */
package app.truck.ui;

import android.view.View;

import com.velvador.qlccar.ui.truckManger.ChooseInvoiceBillActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class ChooseInvoiceBillNoopListener implements OnDialogButtonClickListener {

    public ChooseInvoiceBillNoopListener(ChooseInvoiceBillActivity chooseInvoiceBillActivity) {
    }

    @Override
    public boolean onClick(BaseDialog dialog, View v) {
        // The false result leaves the click to the dialog library's default handling.
        return false;
    }
}
