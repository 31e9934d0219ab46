/*
 * Binds MyDepositList deposit rows of a paged list, showing the plate, lease period, order number,
 * amount due, paid amount and refund status. It then chooses between a refunded-amount block and a
 * submit-refund button.
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.MyDepositList;

public class LeaseNoRefundAdapter extends BaseQuickAdapter<MyDepositList, BaseViewHolder> implements LoadMoreModule {
    public LeaseNoRefundAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, MyDepositList item) {
        holder.setText(R.id.tv_item_car_plate, item.getVehicleNo());
        holder.setText(R.id.tv_lease_time, item.getStartTimeStr() + "-" + item.getEndTimeStr());
        holder.setText(R.id.tv_order_no, item.getOrderNo());
        holder.setText(R.id.tv_should_pay_amount, "¥ " + item.getMoney());
        holder.setText(R.id.tv_paid_amount, "¥ " + item.getPaymentAmount());
        holder.setText(R.id.tv_refund_status, item.getStatusName());

        // The branch compares the status name text with 已退款, and a null status name throws here. A
        // refunded row shows ll_refunded with the refund amount and hides the submit button.
        if (item.getStatusName().equals("已退款")) {
            holder.setGone(R.id.ll_refunded, false);
            holder.setText(R.id.tv_refunded_amount, "¥ " + item.getRefundMoney());
            holder.setGone(R.id.tv_submit_refund, true);
        } else {
            // Every non-refunded row hides the refunded block, and the button's visibility then
            // depends only on refundId.
            holder.setGone(R.id.ll_refunded, true);
            // A refundId of -1 shows the submit-refund button, and any other id hides it. Refunded
            // rows hide this button.
            if (item.getRefundId() == -1) {
                holder.setGone(R.id.tv_submit_refund, false);
            } else {
                holder.setGone(R.id.tv_submit_refund, true);
            }

        }

    }
}
