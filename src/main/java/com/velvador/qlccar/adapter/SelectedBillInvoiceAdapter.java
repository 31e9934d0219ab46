/*
 * Fills a selected-bill row from InvoiceSelectedBillMsg by plain string joins: a start of "08:00"
 * and an end of "10:00" read "08:00-10:00", and pay type A with plate B reads "A(B)".
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.mine.InvoiceSelectedBillMsg;

public class SelectedBillInvoiceAdapter extends BaseQuickAdapter<InvoiceSelectedBillMsg, BaseViewHolder> {
    public SelectedBillInvoiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceSelectedBillMsg item) {
        helper.setText(R.id.tv_time,item.getStartTimeStr()+"-"+item.getEndTimeStr());
        helper.setText(R.id.tv_license_plate,item.getPayTypeName()+"("+item.getVehicleNo()+")");
        // The money value is appended after the "¥ " prefix with no formatting.
        helper.setText(R.id.tv_order_price,"¥ "+item.getMoney());
    }
}
