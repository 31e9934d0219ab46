/*
 * Binds InvoiceList rows to the invoice list layout with no branching, copying the creation time,
 * status name, letterhead, type name, remark and total amount into text views.
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.mine.InvoiceList;

//发票列表
public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceList, BaseViewHolder> {
    public InvoiceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, InvoiceList item) {
        holder.setText(R.id.tv_v_app_date, item.getCreateTime());//日期
        holder.setText(R.id.tv_v_app_status, item.getStatusName());//状态
        holder.setText(R.id.tv_car_menu_billing_company, item.getLetterHead());//抬头
        holder.setText(R.id.tv_car_menu_tax_invoice, item.getTypeName());
       holder.setText(R.id.tv_car_menu_remark, item.getRemark());//备注
       // The total follows "¥ " exactly as getMoney renders it, with no rounding.
       holder.setText(R.id.tv_car_menu_invoice_money,"¥ "+item.getMoney());//总钱数
    }
}
