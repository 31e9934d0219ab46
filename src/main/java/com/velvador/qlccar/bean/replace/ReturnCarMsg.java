/*
 * Holds a return record's times, shop, vehicle, order and status fields in a mutable object. Each
 * field is public and has a getter and setter that store or return it unchanged. Every time value,
 * including breakTime and reletTime, and the day count are strings, so no format or ordering is
 * checked here.
 */
package com.velvador.qlccar.bean.replace;

public class ReturnCarMsg {

    public String address;
    public String breakTime;
    public String createTime;
    /**
     * The day count is text, not a number, so it is never checked against startTime and endTime.
     */
    public String days;
    public String reletTime;
    public String displacement;
    public String shopName;
    public String vehicleTypeImg;
    public String name;

    public String orderNo;//订单号
    public String startTime;
    public String endTime;
    /**
     * Stays 0 until set, which cannot be told apart from a real store id of 0.
     */
    public int storeId;//门店id
    /**
     * status and statusName are separate fields with their own setters; nothing keeps the code and
     * its label in step.
     */
    public int status;
    public String statusName;
    /**
     * The plate text passes through unchanged.
     */
    public String vehicleNo;

    public String getAddress() {
        return address;
    }

    public String getBreakTime() {
        return breakTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDays() {
        return days;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getShopName() {
        return shopName;
    }

    public String getVehicleTypeImg() {
        return vehicleTypeImg;
    }

    public String getName() {
        return name;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the given string unchanged; null and empty values are accepted.
     */
    public void setBreakTime(String breakTime) {
        this.breakTime = breakTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setVehicleTypeImg(String vehicleTypeImg) {
        this.vehicleTypeImg = vehicleTypeImg;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getOrderNo() {
        return orderNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getReletTime() {
        return reletTime;
    }

    /**
     * Stores the string as given; no check ties it to endTime.
     */
    public void setReletTime(String reletTime) {
        this.reletTime = reletTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
