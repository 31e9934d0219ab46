/*
 * One row of the deposit list: its id, the order's id and number, plate, start and end times as
 * text, the amounts and a status name as text, and the id of its refund. Unlike DepositDetail, the
 * amounts here are Strings, so they are shown as received rather than formatted from numbers.
 */
package com.velvador.qlccar.bean;

/**
 * @Description:押金列表条目
 */
public class MyDepositList {
    /**
     * id, orderId and refundId are ints, so an absent value reads 0.
     */
    public int id;
    public int orderId;
    public String orderNo;
    public String vehicleNo;
    public String startTimeStr;
    public String endTimeStr;
    /**
     * Text, not a number; it must be parsed before any arithmetic or a call to
     * RxUtils.formatMoney.
     */
    public String money;
    public String paymentAmount;
    /**
     * Already a display name; this row keeps no numeric status.
     */
    public String statusName;
    public String refundMoney;
    public int refundId;

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getMoney() {
        return money;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public int getRefundId() {
        return refundId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }
}
