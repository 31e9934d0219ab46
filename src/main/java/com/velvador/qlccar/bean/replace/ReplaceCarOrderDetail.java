/*
 * Bundles one record's original and new vehicle plates and images, contact, customer, store,
 * reason and status into a mutable holder. Its public fields are also reachable through
 * pass-through getters and setters that add no checks.
 */
package com.velvador.qlccar.bean.replace;

public class ReplaceCarOrderDetail {
    public String checkRemark;
    public String contractName;
    public String contractPhone;
    /**
     * The creation time is plain text and is never parsed here.
     */
    public String createTime;
    public String customerName;
    /**
     * Defaults to 0 until set, so a record built without an id looks like one whose id is 0.
     */
    public int id;
    /**
     * The new and original vehicles each have a plate field and an image field; nothing here ties
     * each pair together or checks that the two vehicles differ.
     */
    public String newVehicleImg;
    public String newVehicleNo;
    public String orderNo;
    public String originVehicleImg;
    public String originVehicleNo;
    public String reason;
    /**
     * The numeric status and its display text are set separately and never synced, so changing one
     * through its setter leaves the other stale.
     */
    public int status;
    public String statusName;
    public String storeName;

    public String getCheckRemark() {
        return checkRemark;
    }

    public String getContractName() {
        return contractName;
    }

    public String getContractPhone() {
        return contractPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getId() {
        return id;
    }

    public String getNewVehicleImg() {
        return newVehicleImg;
    }

    public String getNewVehicleNo() {
        return newVehicleNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOriginVehicleImg() {
        return originVehicleImg;
    }

    public String getOriginVehicleNo() {
        return originVehicleNo;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractPhone(String contractPhone) {
        this.contractPhone = contractPhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNewVehicleImg(String newVehicleImg) {
        this.newVehicleImg = newVehicleImg;
    }

    public void setNewVehicleNo(String newVehicleNo) {
        this.newVehicleNo = newVehicleNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOriginVehicleImg(String originVehicleImg) {
        this.originVehicleImg = originVehicleImg;
    }

    public void setOriginVehicleNo(String originVehicleNo) {
        this.originVehicleNo = originVehicleNo;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Writes only the code; callers that change the status must also call setStatusName to keep
     * the label matching.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
