/*
 * Connects the close and confirm buttons of a custom picker layout to the activity's pickerDialog.
 * The picker library calls customLayout with the inflated view. Close only dismisses the picker,
 * while confirm first passes the current selection back through returnData.
 */
package app.truck.ui;

import android.view.View;
import android.widget.TextView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.truckManger.ApplyInvoiceActivity;
import com.bigkoo.pickerview.listener.CustomListener;

public class ApplyInvoiceActionBinder implements CustomListener {
    public final ApplyInvoiceActivity activity;

    public ApplyInvoiceActionBinder(ApplyInvoiceActivity applyInvoiceActivity) {
        activity = applyInvoiceActivity;
    }

    @Override
    public void customLayout(View v) {
        // The layout must contain both R.id.close and R.id.dialog_confirm, because each lookup
        // result is used without a null check.
        TextView dialogCancel = (TextView) v.findViewById(R.id.close);

        TextView tv_dialog_confirm = (TextView) v.findViewById(R.id.dialog_confirm);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pickerDialog is read when the button is clicked, not when the layout is bound,
                // so it must be assigned before either button is tapped.
                activity.pickerDialog.dismiss();
            }
        });
        tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm differs from close only by calling returnData() before dismiss().
                activity.pickerDialog.returnData();
                activity.pickerDialog.dismiss();
            }
        });
    }
}
