/*
 * One bill included in an invoice, holding a bill number, payment type name, amount, and period
 * start and end. All of these are text and pass through unchanged. InvoiceDetail holds a list of
 * these next to the invoice header.
 */
package com.velvador.qlccar.bean.mine;

/**
 * @Description:发票所含账单
 */
public class InvoiceBillInfo {
    public String billNo;
    public String payTypeName;
    /**
     * The amount is a string, so any sum has to parse it first.
     */
    public String money;
    public String startTimeStr;
    public String endTimeStr;

    public String getBillNo() {
        return billNo;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getMoney() {
        return money;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }
}
