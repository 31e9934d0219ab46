/*
 * Holds a driver name and phone, an order number and a store id as a mutable record with public
 * fields and pass-through accessors.
 */
package com.velvador.qlccar.bean.replace;

public class ReplaceCarOrderInfo {
    public String driverName;
    public String driverPhone;
    public String orderNo;
    /**
     * An int that defaults to 0, so an unset store cannot be told apart from a store id of 0.
     */
    public int storeId;

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
