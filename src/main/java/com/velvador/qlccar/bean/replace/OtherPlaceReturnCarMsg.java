/*
 * Carries an order number, an amount and two times kept as raw strings, with no parsing or checks,
 * so any format passes through unchanged.
 */
package com.velvador.qlccar.bean.replace;

public class OtherPlaceReturnCarMsg {
    public String endTime;
    /**
     * Defaults to 0.0 when never set, so a missing amount reads the same as a zero one.
     */
    public double money;
    public String orderNo;
    public String reletTime;

    public String getEndTime() {
        return endTime;
    }

    public double getMoney() {
        return money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReletTime() {
        return reletTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReletTime(String reletTime) {
        this.reletTime = reletTime;
    }
}
