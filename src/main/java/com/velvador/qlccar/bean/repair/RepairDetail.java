/*
 * Detail of one repair order as read from the server: the order and vehicle numbers, when and at
 * what mileage the repair was applied for, two amounts, a remark and reason, a time, an address
 * and the shop, and two picture lists. Every scalar is a String, so amounts and mileage arrive
 * already formatted, and any arithmetic needs parsing first. The two nested classes are static, so
 * they can be created without an outer instance.
 */
package com.velvador.qlccar.bean.repair;

import java.util.List;

/**
 * @Description:维修详情
 */
public class RepairDetail {
    public String repairOrderNo;
    public String vehicleNo;
    /**
     * This value is kept as the server's text; nothing here parses it, so its format is whatever
     * was sent.
     */
    public String applyTime;
    public String applyMile;
    public String amount;
    public String myAmount;
    public String remark;
    public String reason;
    public String time;
    public String address;
    public String repairShopName;
    /**
     * The field has no initializer, so it is null until set; check it before iterating.
     */
    public List<RepairPicUrlListApply> picUrlListsApply;
    /**
     * Like the application pictures, this list is null until set.
     */
    public List<RepairPicUrlListFault> picUrlListsFault;

    public String getRepairOrderNo() {
        return repairOrderNo;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApplyMile() {
        return applyMile;
    }

    public String getAmount() {
        return amount;
    }

    public String getMyAmount() {
        return myAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getReason() {
        return reason;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public String getRepairShopName() {
        return repairShopName;
    }

    public List<RepairPicUrlListApply> getPicUrlListsApply() {
        return picUrlListsApply;
    }

    public List<RepairPicUrlListFault> getPicUrlListsFault() {
        return picUrlListsFault;
    }

    public void setRepairOrderNo(String repairOrderNo) {
        this.repairOrderNo = repairOrderNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setApplyMile(String applyMile) {
        this.applyMile = applyMile;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMyAmount(String myAmount) {
        this.myAmount = myAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRepairShopName(String repairShopName) {
        this.repairShopName = repairShopName;
    }

    public void setPicUrlListsApply(List<RepairPicUrlListApply> picUrlListsApply) {
        this.picUrlListsApply = picUrlListsApply;
    }

    public void setPicUrlListsFault(List<RepairPicUrlListFault> picUrlListsFault) {
        this.picUrlListsFault = picUrlListsFault;
    }

    /**
     * @Description:申请时的图片
     */
    public static class RepairPicUrlListApply {
        /**
         * Both nested classes have the same two fields, but they are separate types. A list of one
         * cannot be passed where the other is expected, so code that handles both is written
         * twice.
         */
        public String type;
        public String url;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * @Description:故障图片
     */
    public static class RepairPicUrlListFault {
        public String type;
        public String url;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
