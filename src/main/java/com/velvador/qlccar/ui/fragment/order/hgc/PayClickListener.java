/*
 * Handles the pay button of the payment dialog: it picks the deposit when the order shows a
 * deposit payment, otherwise the remaining amount, parses it as a double and submits it through
 * the fragment's presenter with the order number, the client IP, "UnionPay" and "Hgc". Amounts of
 * zero or less are refused with a toast.
 */
package com.velvador.qlccar.ui.fragment.order.hgc;

import android.view.View;

import com.kongzue.dialog.v3.CustomDialog;
import app.pay.PayUtils;
import com.blankj.utilcode.util.ToastUtils;

public class PayClickListener implements View.OnClickListener {

    public final PayDialogBinder binder;
    public final CustomDialog dialog;

    public PayClickListener(PayDialogBinder binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The deposit wins when both flags are set; an amount string that is not numeric makes
        // parseDouble throw.
        if (binder.list.isShowPayDeposit()) {
            if (Double.parseDouble(binder.list.getDeposit()) > 0) {
                if (HgcToPurchaseOrderFragment.getPresenterForDeposit(binder.fragment) != null) {
                    binder.fragment.presenter.submitPayment(binder.list.getOrderNo(), "", Double.parseDouble(binder.list.getDeposit()), PayUtils.getClientIp(), "UnionPay", "Hgc");
                }
                dialog.doDismiss();
            } else {
                ToastUtils.showShort("付款金额需大于零！ ");
            }
        } else if (binder.list.isShowPayRemain()) {
            if (Double.parseDouble(binder.list.getFirstMoney()) > 0) {
                if (HgcToPurchaseOrderFragment.getPresenterForRemain(binder.fragment) != null) {
                    binder.fragment.presenter.submitPayment(binder.list.getOrderNo(), "", Double.parseDouble(binder.list.getFirstMoney()), PayUtils.getClientIp(), "UnionPay", "Hgc");
                }
                dialog.doDismiss();
            } else {
                ToastUtils.showShort("付款金额需大于零！ ");
            }
        }
        // Reached in every case, so the dialog closes even after the non-positive-amount toast or
        // when neither flag is set.
        dialog.doDismiss();
    }
}
