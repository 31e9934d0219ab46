/*
 * Fills the payment dialog for one order: the price, description and button text show the deposit
 * when the deposit flag is set, otherwise the remaining amount when that flag is set. The close
 * icon dismisses the dialog, and the pay button gets a PayClickListener that reads the same
 * fragment and order fields to submit the payment.
 */
package com.velvador.qlccar.ui.fragment.order.hgc;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.order.HgcTruckOrderList;

import com.kongzue.dialog.v3.CustomDialog;

public class PayDialogBinder implements CustomDialog.OnBindView {

    public final HgcToPurchaseOrderFragment fragment;
    public final HgcTruckOrderList list;

    public PayDialogBinder(HgcToPurchaseOrderFragment fragment, HgcTruckOrderList list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {
        ImageView close_iv = v.findViewById(R.id.close_iv);
        TextView price_tv = v.findViewById(R.id.price_tv);
        TextView describe_tv = v.findViewById(R.id.describe_tv);
        Button paymentBtn = v.findViewById(R.id.paymentBtn);
        // If neither flag is set, the texts stay as the layout defines them, yet the pay button is
        // still wired.
        if (list.isShowPayDeposit()) {
            price_tv.setText(new StringBuilder("¥ ").append(list.getDeposit()).toString());
            describe_tv.setText("说明：" + list.getName() + "的定金");
            paymentBtn.setText("立即支付¥ " + list.getDeposit());
        } else if (list.isShowPayRemain()) {
            price_tv.setText(new StringBuilder("¥ ").append(list.getFirstMoney()).toString());
            describe_tv.setText("说明：" + list.getName() + "的尾款");
            paymentBtn.setText("立即支付¥ " + list.getFirstMoney());
        }
        // 关闭
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.doDismiss();
            }
        });
        // 支付
        paymentBtn.setOnClickListener(new PayClickListener(this, dialog));
    }
}
