/*
 * Binds monthly instalment bill records into rows with charge period, instalment label, payment
 * status name and amount. A pay element is toggled by comparing the status name with a fixed paid
 * label.
 */
package com.velvador.qlccar.adapter.leaseOrder;

import app.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.bill.BillOrderList;

/**
 * 账单 车辆订单 按月付款 Adapter
 */
public class LeaseBillOrderMonthlyPayAdapter extends BaseQuickAdapter<BillOrderList, BaseViewHolder> implements LoadMoreModule {

    public LeaseBillOrderMonthlyPayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, BillOrderList item) {
        // The text is a fixed prefix followed by "(start-end)" built from the record's start and
        // end times.
        holder.setText(R.id.text_charge_cycle,"费用周期"+"("+item.getStartTime()+"-"+item.getEndTime()+")");
        holder.setText(R.id.text_by_stages,item.getByStages());
        holder.setText(R.id.text_paied_status,item.getPayStatusName());
        // text_pay is hidden when the status name is empty or the status name equals "已支付".
        // Otherwise it is shown.
        if (!StringUtils.isEmpty(item.getPayStatusName())){
            // The emptiness check runs first, so equals is reached only for a non-empty name. The
            // match is exact, so any other spelling keeps text_pay visible.
            if (item.getPayStatusName().equals("已支付")){
                holder.setGone(R.id.text_pay,true);
            }else {
                holder.setGone(R.id.text_pay,false);
            }
        }else {
            holder.setGone(R.id.text_pay,true);
        }
        holder.setText(R.id.text_money,"¥ " + item.getMoney());

    }
}
