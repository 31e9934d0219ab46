/*
 * Carries the data for cancelling an order: the order number, a numeric reason code, a free-text
 * remark and oprNo, readable and writable directly or through pass-through accessors.
 */
package com.velvador.qlccar.bean.order;

public class SubmitCancelOrder {
    public int oprNo;
    public String orderNo;
    /**
     * Unset int fields read 0 and unset strings read null.
     */
    public int reason;
    public String remark;

    public int getOprNo() {
        return oprNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setOprNo(int oprNo) {
        this.oprNo = oprNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
