/*
 * Gathers a replacement request's contact name and phone, customer and order numbers, original and
 * replacement plates, store id and reason into a mutable object. Its accessors only read or write
 * the public fields.
 */
package com.velvador.qlccar.bean.replace;

public class SubmitReplaceMsg {
    public String contractName;
    public String customerNo;
    public String orderNo;
    public String originVehicleNo;//原车牌号
    /**
     * The replacement plate is stored apart from originVehicleNo, and nothing here checks that the
     * two differ or are non-null.
     */
    public String replaceNo;
    public String contractPhone;
    /**
     * Stays 0 when never set, so callers must assign it explicitly.
     */
    public int storeId;//门店id
    /**
     * Free text is stored as given; null or empty is accepted.
     */
    public String reason;

    public String getContractName() {
        return contractName;
    }

    public String getContractPhone() {
        return contractPhone;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOriginVehicleNo() {
        return originVehicleNo;
    }

    public String getReason() {
        return reason;
    }

    public String getReplaceNo() {
        return replaceNo;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractPhone(String contractPhone) {
        this.contractPhone = contractPhone;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOriginVehicleNo(String originVehicleNo) {
        this.originVehicleNo = originVehicleNo;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReplaceNo(String replaceNo) {
        this.replaceNo = replaceNo;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

}
