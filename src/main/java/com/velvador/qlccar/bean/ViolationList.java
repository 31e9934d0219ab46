/*
 * Holds one row of a violation listing: location, time, penalty, vehicle, type and status, plus a
 * row number and a total count. It has fewer fields than ViolationDetail, with no audit data or
 * photos, and adds vehicleId, rowNumber and totalCount. Every accessor only stores or returns its
 * field.
 */
package com.velvador.qlccar.bean;

public class ViolationList {

    public String address;
    public String days;
    /**
     * An int defaulting to 0, while rowNumber and vehicleId are strings; ids compare numerically,
     * but row numbers need parsing first, since "10" sorts before "9" as text.
     */
    public int id;
    public String name;
    public String penaltyContent;
    /**
     * Stored as text as in ViolationDetail, so adding two fines needs parsing first.
     */
    public String penaltyMoney;
    public String penaltyPoints;
    public String receiveDate;
    public String rowNumber;
    /**
     * Int status; a value absent from the data reads 0, the same as a status of 0.
     */
    public int status;
    /**
     * Held on each row rather than on a wrapper, so every element of a list carries its own copy
     * of the count.
     */
    public int totalCount;
    public String type;
    public String vehicleId;
    public String vehicleNo;
    public String violationTime;
    /**
     * Time strings are kept as received, so ordering by them depends on their format.
     */
    public String voucherTime;

    public String getAddress() {
        return address;
    }

    public String getDays() {
        return days;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPenaltyContent() {
        return penaltyContent;
    }

    public String getPenaltyMoney() {
        return penaltyMoney;
    }

    public String getPenaltyPoints() {
        return penaltyPoints;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public String getRowNumber() {
        return rowNumber;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getType() {
        return type;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getViolationTime() {
        return violationTime;
    }

    public String getVoucherTime() {
        return voucherTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPenaltyContent(String penaltyContent) {
        this.penaltyContent = penaltyContent;
    }

    public void setPenaltyMoney(String penaltyMoney) {
        this.penaltyMoney = penaltyMoney;
    }

    public void setPenaltyPoints(String penaltyPoints) {
        this.penaltyPoints = penaltyPoints;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setRowNumber(String rowNumber) {
        this.rowNumber = rowNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setViolationTime(String violationTime) {
        this.violationTime = violationTime;
    }

    public void setVoucherTime(String voucherTime) {
        this.voucherTime = voucherTime;
    }
}
