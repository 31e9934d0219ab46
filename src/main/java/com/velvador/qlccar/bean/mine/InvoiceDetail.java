/*
 * Pairs one invoice header with the list of bills it covers, as two plain references. The list
 * stays null until it is set, and the setter stores the caller's list itself, so later changes
 * through either reference are shared.
 */
package com.velvador.qlccar.bean.mine;

import java.util.List;

/**
 * @Description:发票详情
 */
public class InvoiceDetail {
    public InvoiceInfo invoiceInfo;
    public List<InvoiceBillInfo> billInfo;

    public InvoiceInfo getInvoiceInfo() {
        return invoiceInfo;
    }

    public List<InvoiceBillInfo> getBillInfo() {
        return billInfo;
    }

    public void setInvoiceInfo(InvoiceInfo invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public void setBillInfo(List<InvoiceBillInfo> billInfo) {
        this.billInfo = billInfo;
    }
}
