/*
 * The request body for applying for an invoice: type, chosen bill ids, a delivery address id,
 * title, total money and remark. Values are stored as given, and the setter keeps the caller's
 * list itself, so later changes to that list show up here.
 */
package com.velvador.qlccar.bean.mine;

import java.util.List;

/**
 * @Description:申请开票提交参数 (body of api/Invoice/Post; type 1 普通发票, 2 专用发票, billList the
 * chosen bill ids)
 */
public class SubmitApplyInvoice {
    public int type;
    public List<String> billList;
    /**
     * An int, so it defaults to 0 when no address is chosen.
     */
    public int deliveryAddressId;
    public String letterHead;
    /**
     * A double, so a total of fractional amounts may carry rounding noise before it is sent.
     */
    public double money;
    public String remark;

    public int getType() {
        return type;
    }

    public List<String> getBillList() {
        return billList;
    }

    public int getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public String getLetterHead() {
        return letterHead;
    }

    public double getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBillList(List<String> billList) {
        this.billList = billList;
    }

    public void setDeliveryAddressId(int deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public void setLetterHead(String letterHead) {
        this.letterHead = letterHead;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
