/*
 * Holds an amount, an order number, a remark and a shop id as a mutable record with pass-through
 * accessors.
 */
package com.velvador.qlccar.bean.replace;

public class SubmitReturnCarBackMsg {
    /**
     * This is a boxed Double, so it is null until set, and unboxing a null into a double throws
     * NullPointerException.
     */
    public Double money;//金额
    public String orderNo;
    public String remark;//备注
    public int shopId;

    public Double getMoney() {
        return money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public int getShopId() {
        return shopId;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
