/*
 * Wires the close controls of a CustomDialog opened from the in-purchase order screen. onBind
 * finds the cancel icon and submit button by id in the inflated view and gives each a listener
 * that calls dialog.doDismiss(). Both ids must exist in the layout, because the views are used
 * without a null check.
 */
package app.ui.order.tab.payment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.kongzue.dialog.v3.CustomDialog;
import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.fragment.order.hgc.HgcInPurchaseOrderFragment;

/**
 * The cancel icon and the submit button both only dismiss the dialog. Submitting sends no request.
 */
public class HgcInPurchaseBinder implements CustomDialog.OnBindView {

    public HgcInPurchaseBinder(HgcInPurchaseOrderFragment fragment) {
    }

    @Override
    public void onBind(final CustomDialog dialog, View view) {
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        Button btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.doDismiss();
            }
        });
        // dialog is final in onBind so both anonymous listeners can capture it.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.doDismiss();
            }
        });
    }
}
