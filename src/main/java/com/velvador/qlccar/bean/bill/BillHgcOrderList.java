/*
 * Holds one row of the Hgc order bill list: bill and order numbers, a name, the vehicle plate, the
 * amount, the payment type name and whether the bill needs paying.
 */
package com.velvador.qlccar.bean.bill;

/**
 * @Description:跨城订单账单
 */
public class BillHgcOrderList {
    public String billNo;
    public String orderNo;
    public String name;
    public String vehicleNo;
    /**
     * The amount is a double, unlike the text fields around it, so a sum over several bills can
     * carry floating-point rounding and needs formatting before it is shown.
     */
    public double money;
    public String payTypeName;
    public boolean isNeedPay;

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

    public double getMoney() {
        return money;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public boolean isNeedPay() {
        return isNeedPay;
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

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setNeedPay(boolean needPay) {
        isNeedPay = needPay;
    }
}
