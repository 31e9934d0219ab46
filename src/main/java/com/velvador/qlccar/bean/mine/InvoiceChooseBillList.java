/*
 * One bill the user may pick for invoicing, holding text fields plus a local isSelect flag. Every
 * data field is a string, including id and money. The id type matches the List<String> of
 * SubmitApplyInvoice.billList, while money must be parsed before it can go into that class's
 * double total.
 */
package com.velvador.qlccar.bean.mine;

/**
 * @Description:可开票账单
 */
public class InvoiceChooseBillList {
    public String id;
    public String billNo;
    public String orderNo;
    public String name;
    public String vehicleNo;
    /**
     * Kept as text, so "12.50" and "12.5" are different strings even though they are equal
     * amounts.
     */
    public String money;
    public String payTypeName;
    public String partyBName;
    public String startTimeStr;
    public String endTimeStr;
    /**
     * isSelect is the only field that does not describe the bill, and it starts false. setSelect
     * writes it and isSelect() reads it: the getter keeps the "is" prefix, the setter drops it.
     */
    public boolean isSelect;

    public String getId() {
        return id;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getMoney() {
        return money;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getPartyBName() {
        return partyBName;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setPartyBName(String partyBName) {
        this.partyBName = partyBName;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
