/*
 * Holds one row of the fuel-order list: station name, status name, amount paid, litres, pay time
 * and refund time. Every field is text, so the amount and the litres arrive as strings and must be
 * parsed before any arithmetic, and a field that was never set stays null.
 */
package com.velvador.qlccar.bean;

/**
 * @Description:加油订单
 */
public class OilOrderList {
    public String gasName;
    public String orderStatusName;
    public String amountPay;
    public String litre;
    public String payTime;
    public String refundTime;

    public String getGasName() {
        return gasName;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getAmountPay() {
        return amountPay;
    }

    public String getLitre() {
        return litre;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setAmountPay(String amountPay) {
        this.amountPay = amountPay;
    }

    public void setLitre(String litre) {
        this.litre = litre;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }
}
