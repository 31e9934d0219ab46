/*
 * Binds the payment bottom dialog that HgcAllOrderFragment.showPayDialog opens for one order.
 * onBind takes the amount from the deposit when showPayDeposit is set, or otherwise from the first
 * money when showPayRemain is set, and fills in the price, description and button text. It also
 * wires the close icon and a PayButtonListener. The listener re-checks the same flags, parses the
 * amount and, if it is above zero, asks the fragment's presenter to submit the payment.
 */
package com.velvador.qlccar.ui.fragment.order.hgc;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.order.HgcTruckOrderList;

import com.blankj.utilcode.util.ToastUtils;
import app.pay.PayUtils;
import com.kongzue.dialog.v3.CustomDialog;

public class PayDialogHolder implements CustomDialog.OnBindView {

    public final HgcAllOrderFragment fragment;
    public final HgcTruckOrderList order;

    public PayDialogHolder(HgcAllOrderFragment fragment, HgcTruckOrderList order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void onBind(CustomDialog bottomDialog, View view) {
        ImageView mCloseView = view.findViewById(R.id.dialog_close);
        TextView mPriceTextView = view.findViewById(R.id.dialog_price_text_view);
        TextView mDescView = view.findViewById(R.id.dialog_desc_text_view);
        Button mPayButton = view.findViewById(R.id.dialog_pay);
        // When both flags are set, the deposit takes precedence; when neither is set, the layout's
        // default texts remain.
        if (order.isShowPayDeposit()) {
            mPriceTextView.setText("¥ " + order.getDeposit());
            mDescView.setText("说明：" + order.getName() + "的定金");
            mPayButton.setText("立即支付¥ " + order.getDeposit());
        } else if (order.isShowPayRemain()){
            mPriceTextView.setText("¥ " + order.getFirstMoney());
            mDescView.setText("说明：" + order.getName() + "的尾款");
            mPayButton.setText("立即支付¥ " + order.getFirstMoney());
        }
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.doDismiss();
            }
        });
        mPayButton.setOnClickListener(new PayButtonListener(this, bottomDialog));
    }

    public class PayButtonListener implements View.OnClickListener {

        public final PayDialogHolder holder;
        public final CustomDialog dialog;

        public PayButtonListener(PayDialogHolder holder, CustomDialog dialog) {
            this.holder = holder;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            if (holder.order.isShowPayDeposit()) {
                // Double.parseDouble throws on a null or non-numeric string, so the amount must be
                // a decimal string. For example, "0.00" parses to 0, and only a toast is shown.
                if (Double.parseDouble(holder.order.getDeposit()) > 0) {
                    if (fragment.presenter != null) {
                        fragment.presenter.submitPayment(holder.order.getOrderNo(), "", Double.parseDouble(holder.order.getDeposit()), PayUtils.getClientIp(), "UnionPay", "Hgc");
                    }
                    dialog.doDismiss();
                } else {
                    ToastUtils.showShort("付款金额需大于零！ ");
                }
            } else if (holder.order.isShowPayRemain()){
                // Same check as the deposit branch, applied to the first money.
                if (Double.parseDouble(holder.order.getFirstMoney()) > 0) {
                    if (fragment.presenter != null) {
                        fragment.presenter.submitPayment(holder.order.getOrderNo(), "", Double.parseDouble(holder.order.getFirstMoney()), PayUtils.getClientIp(), "UnionPay", "Hgc");
                    }
                    dialog.doDismiss();
                } else {
                    ToastUtils.showShort("付款金额需大于零！ ");
                }
            }
            // Runs on every path, so the dialog also closes after a rejected amount or when
            // neither flag is set.
            dialog.doDismiss();
        }
    }
}
