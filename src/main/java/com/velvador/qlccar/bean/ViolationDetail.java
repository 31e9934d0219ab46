/*
 * Holds the full record of one violation: place, time, penalty, vehicle, applicant, the audit and
 * voucher operators and times, and a list of photos. Each field has a getter and a setter that
 * only return or store it. Photo entries are objects of the nested ViolationUrlList class, each
 * pairing a picture type with its URL. The fields are public, so code can also read or write them
 * without the accessors.
 */
package com.velvador.qlccar.bean;

import java.util.List;

public class ViolationDetail {

    public String address;
    /**
     * Operator and time for the audit step; the voucher step has its own pair below.
     */
    public String auditOprNo;
    public String auditTime;
    public String code;
    public String days;
    /**
     * Two separate int ids, id and violationId below; both default to 0 when unset, so 0 cannot be
     * told apart from a missing value.
     */
    public int id;
    public String name;
    public String penaltyContent;
    /**
     * Money and points are text, so totals need parsing; adding them as strings concatenates, so
     * "100" + "50" gives "10050".
     */
    public String penaltyMoney;
    public String penaltyPoints;
    public String reason;
    public String receiveDate;
    /**
     * Int code with no matching text field in this class; it reads 0 when unset.
     */
    public int status;
    public String type;
    public String vehicleNo;
    public int violationId;
    public String violationTime;
    public String voucherOprNo;
    public String voucherTime;

    public String storeName;//申请人
    public List<ViolationUrlList> urlList;//照片列表

    /**
     * A non-static inner class, so each instance holds a reference to a ViolationDetail and must
     * be created through one, as in detail.new ViolationUrlList().
     */
    public class ViolationUrlList{

        /**
         * Picture type as text, paired with the image URL; both are stored as given.
         */
        public String picType;
        public String url;

        public String getPicType() {
            return picType;
        }

        public String getUrl() {
            return url;
        }

        public void setPicType(String picType) {
            this.picType = picType;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public String getAddress() {
        return address;
    }

    public String getAuditOprNo() {
        return auditOprNo;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getCode() {
        return code;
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

    public String getReason() {
        return reason;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public int getViolationId() {
        return violationId;
    }

    public String getViolationTime() {
        return violationTime;
    }

    public String getVoucherOprNo() {
        return voucherOprNo;
    }

    public String getVoucherTime() {
        return voucherTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuditOprNo(String auditOprNo) {
        this.auditOprNo = auditOprNo;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setViolationId(int violationId) {
        this.violationId = violationId;
    }

    public void setViolationTime(String violationTime) {
        this.violationTime = violationTime;
    }

    public void setVoucherOprNo(String voucherOprNo) {
        this.voucherOprNo = voucherOprNo;
    }

    public void setVoucherTime(String voucherTime) {
        this.voucherTime = voucherTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Returns the stored list, not a copy, so edits made through it change this object; it is null
     * until setUrlList is called.
     */
    public List<ViolationUrlList> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<ViolationUrlList> urlList) {
        this.urlList = urlList;
    }
}
