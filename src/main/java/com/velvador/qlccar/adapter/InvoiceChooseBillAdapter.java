/*
 * Binds InvoiceChooseBillList rows for picking bills. The bill number, period, pay type, party-B
 * name, order number, name, plate and amount come from the bound item. The checked or unchecked
 * icon comes from the entry at the same position in the public billList.
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.mine.InvoiceChooseBillList;

import java.util.List;

public class InvoiceChooseBillAdapter extends BaseQuickAdapter<InvoiceChooseBillList, BaseViewHolder> {
    /**
     * Must be set before binding and must hold an entry for every adapter position, because
     * convert indexes it by holder position rather than using the bound item.
     */
    public List<InvoiceChooseBillList> billList;

    public InvoiceChooseBillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, InvoiceChooseBillList item) {
        InvoiceChooseBillList invoiceChooseBillList = billList.get(holder.getAdapterPosition());
        holder.setText(R.id.tv_menu_id, item.getBillNo());//账单编号
        holder.setText(R.id.tv_menu_time, item.getStartTimeStr()+"-"+item.getEndTimeStr());//时间
        holder.setText(R.id.tv_car_menu_amount_paid_to, item.getPayTypeName());
        holder.setText(R.id.tv_car_menu_billing_company, item.getPartyBName());
        holder.setText(R.id.tv_order_no, item.getOrderNo());
        holder.setText(R.id.tv_car_menu_serial_number, item.getName());
        holder.setText(R.id.tv_item_car_plate, item.getVehicleNo());//车牌
        holder.setText(R.id.tv_car_menu_vehicle_money, "¥ "+item.getMoney());//钱数
        // Selection is read from billList, not from item. Flipping isSelect on that list's entry
        // and rebinding the row switches the icon between invoice_id_choose and
        // invoice_id_unchoose.
        if (invoiceChooseBillList.isSelect()){
            holder.setImageResource(com.moor.imkf.R.id.checkbox,R.mipmap.invoice_id_choose);//勾选
        }else {
            holder.setImageResource(com.moor.imkf.R.id.checkbox,R.mipmap.invoice_id_unchoose);//未勾选
        }
    }
}
