/*
 * Holds the rental order behind a deposit: order number and creation time, vehicle picture, plate
 * and name, rental start and end, day count, shop name and address, and displacement. Every value
 * is a String, so numbers such as days are not parsed, and the accessors pass values through
 * unchanged.
 */
package com.velvador.qlccar.bean;

/**
 * @Description:押金对应的租车订单
 */
public class DepositOrderInfo {
    public String orderNo;
    public String createTime;
    public String vehicleTypeImg;
    public String vehicleNo;
    public String name;
    /**
     * Start and end are text. RxUtils.dayDifference can count the whole days between two such
     * texts: an end 36 hours after the start gives "1天", because integer division drops the
     * remainder.
     */
    public String startTime;
    public String endTime;
    /**
     * Held as text next to startTime and endTime; nothing here checks that it matches them.
     */
    public String days;
    public String shopName;
    public String address;
    public String displacement;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVehicleTypeImg() {
        return vehicleTypeImg;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDays() {
        return days;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAddress() {
        return address;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setVehicleTypeImg(String vehicleTypeImg) {
        this.vehicleTypeImg = vehicleTypeImg;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }
}
