/*
 * Binds InvoiceBillInfo rows of an invoice's bill list, with paging through LoadMoreModule. Each
 * row shows the bill number, pay type, start and end times joined by "-", and the amount prefixed
 * with "¥ ".
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.mine.InvoiceBillInfo;

//发票详情账单列表
public class InvoiceDetailBillInfoAdapter extends BaseQuickAdapter<InvoiceBillInfo, BaseViewHolder> implements LoadMoreModule{

    public InvoiceDetailBillInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, InvoiceBillInfo item) {

        holder.setText(R.id.tv_invoice_id, item.getBillNo());//账单编号
        holder.setText(R.id.tv_car_menu_amount_paid_to, item.getPayTypeName());
        holder.setText(R.id.tv_car_detail_menu_time, item.getStartTimeStr()+"-"+item.getEndTimeStr());//时间
        // The amount is concatenated exactly as getMoney returns it, so no rounding or formatting
        // happens here.
        holder.setText(R.id.tv_car_menu_vehicle_money, "¥ " + item.getMoney());//钱数
    }
}
