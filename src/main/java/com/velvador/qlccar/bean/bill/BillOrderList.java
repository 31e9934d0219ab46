/*
 * Holds one row of the rental bill list: bill and order numbers, the vehicle plate, the amount,
 * the payment type and status names, the byStages value, and a start and end time. Only money is
 * numeric; the times and byStages are kept as text exactly as set, and nothing here checks that
 * startTime comes before endTime.
 */
package com.velvador.qlccar.bean.bill;

/**
 * @Description:租车账单
 */
public class BillOrderList {
    public String billNo;
    public String orderNo;
    public String vehicleNo;
    /**
     * A double, so a bill whose amount was never set reads 0.0, and arithmetic over several
     * amounts is subject to binary rounding.
     */
    public double money;
    public String payTypeName;
    public String payStatusName;
    public String byStages;
    public String startTime;
    public String endTime;

    public String getBillNo() {
        return billNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public double getMoney() {
        return money;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public String getByStages() {
        return byStages;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public void setByStages(String byStages) {
        this.byStages = byStages;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
