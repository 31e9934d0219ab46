/*
 * Handles a selection in the invoice-type picker by showing the chosen name in invoiceType and
 * setting billType from it.
 */
package app.truck.ui;

import android.view.View;

import com.velvador.qlccar.ui.truckManger.ApplyInvoiceActivity;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class ApplyInvoiceTypeListener implements OnOptionsSelectListener {
    public final ApplyInvoiceActivity activity;

    public ApplyInvoiceTypeListener(ApplyInvoiceActivity applyInvoiceActivity) {
        activity = applyInvoiceActivity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {

        // options1 is an index into invoiceTypeNames; the other picker columns are ignored.
        String tx = activity.invoiceTypeNames.get(options1);

        activity.invoiceType.setText(tx);
        // The view text is read back and trimmed. 普通发票 gives billType 1, and any other name,
        // including an empty one, gives 2.
        if (activity.invoiceType.getText().toString().trim().equals("普通发票")){
            activity.billType = 1;
        }else {
            activity.billType = 2;
        }

    }
}
