/*
 * Holds a subset of the fields in ReplaceCarOrderDetail, with the same names and types, as a
 * mutable record; the accessors only read or write the public fields.
 */
package com.velvador.qlccar.bean.replace;

public class ReplaceCarOrderListInfo {
    /**
     * The creation time is kept as an unparsed string.
     */
    public String createTime;
    /**
     * An unset id reads as 0, the same as a real id of 0.
     */
    public int id;
    /**
     * Plate and image text for both vehicles passes through unchanged, and a null is stored as
     * null.
     */
    public String newVehicleImg;
    public String newVehicleNo;
    public String orderNo;
    public String originVehicleImg;
    public String originVehicleNo;
    /**
     * status and statusName are independent fields; setting one never updates the other, so both
     * must be written together to stay consistent.
     */
    public int status;
    public String statusName;

    public String getCreateTime() {
        return createTime;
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

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
