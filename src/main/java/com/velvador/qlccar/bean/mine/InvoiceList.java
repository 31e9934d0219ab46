/*
 * One row of the invoice list: an int id, a creation time, status name, title, type name, remark
 * and amount. Only the id is numeric; the time and money stay unparsed text.
 */
package com.velvador.qlccar.bean.mine;

/**
 * @Description:发票列表条目
 */
public class InvoiceList {
    public int id;
    public String createTime;
    /**
     * The status arrives only as a name, so any logic that depends on state has to compare text.
     */
    public String statusName;
    public String letterHead;
    public String typeName;
    public String remark;
    /**
     * money is a string here but a double in InvoiceSelectedBillMsg and SubmitApplyInvoice, so
     * moving a value between them needs parsing.
     */
    public String money;

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getLetterHead() {
        return letterHead;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getRemark() {
        return remark;
    }

    public String getMoney() {
        return money;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setLetterHead(String letterHead) {
        this.letterHead = letterHead;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
