/*
 * Holds the full detail of one rental order, set field by field: order number and creation time,
 * the vehicle and its image reference, the driver, the damage and over-mile and over-time amounts,
 * the rental period, the shop and a second shop, the amounts, the payment and staging methods, the
 * contract, any relet entries and the early-return record, the cancellation reason and remark, and
 * the last change time. Every scalar is text, so amounts, days and times must be parsed before
 * use, and fields that were never set stay null.
 */
package com.velvador.qlccar.bean.listdetails;

import java.util.List;

/**
 * @Description:租车订单详情
 */
public class LeaseOrderDetail {
    public String orderNo;
    public String createTime;
    /**
     * vehicleTypeImg is stored as the given text; this class neither loads nor checks it.
     */
    public String vehicleTypeImg;
    public String vehicleNo;
    public String name;
    /**
     * driverName and driverPhone are plain text with no format check.
     */
    public String driverName;
    public String driverPhone;
    /**
     * vehicleDamage, overMileAmount and overTimeAmount are separate text values; nothing here adds
     * them into totalAmount or totalMoney.
     */
    public String vehicleDamage;
    public String overMileAmount;
    public String overTimeAmount;
    public String displacement;
    /**
     * startTime, endTime and days are stored independently, so days is not derived from the two
     * times and nothing checks that the three agree.
     */
    public String startTime;
    public String endTime;
    public String days;
    public String shopName;
    public String address;
    /**
     * totalAmount, deposit, totalMoney and totalService are all text held side by side; this class
     * computes none of them from the others, so each must be read as given.
     */
    public String totalAmount;
    public String deposit;
    public String totalMoney;
    public String totalService;
    /**
     * noDeductible and noDeductibleOrigin are two separate strings, each set and read on its own.
     */
    public String noDeductible;
    public String noDeductibleOrigin;
    /**
     * paymentMethod and stagingMethod are text, and nothing checks one against the other.
     */
    public String paymentMethod;
    public String stagingMethod;
    public String contractType;
    public String contractId;
    /**
     * otherShopName and otherAddress form a second shop-and-address pair, kept apart from shopName
     * and address; they stay null when not set.
     */
    public String otherShopName;
    public String otherAddress;
    /**
     * Null until set; getReletList returns this same list, so callers check for null before
     * iterating, and an empty list and a null list are different states.
     */
    public List<ReletList> reletList;
    /**
     * A nested LeaseOrderBreakInfo that stays null unless set, so its own fields can only be read
     * after a null check.
     */
    public LeaseOrderBreakInfo breakInfo;
    /**
     * cancelReason and cancelRemark are independent text fields, and each holds nothing unless
     * set.
     */
    public String cancelReason;
    public String cancelRemark;
    /**
     * Kept as text; no comparison with createTime is made here.
     */
    public String lastModifyTime;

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

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getVehicleDamage() {
        return vehicleDamage;
    }

    public String getOverMileAmount() {
        return overMileAmount;
    }

    public String getOverTimeAmount() {
        return overTimeAmount;
    }

    public String getDisplacement() {
        return displacement;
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

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTotalService() {
        return totalService;
    }

    public String getNoDeductible() {
        return noDeductible;
    }

    public String getNoDeductibleOrigin() {
        return noDeductibleOrigin;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getStagingMethod() {
        return stagingMethod;
    }

    public String getContractType() {
        return contractType;
    }

    public String getContractId() {
        return contractId;
    }

    public String getOtherShopName() {
        return otherShopName;
    }

    public String getOtherAddress() {
        return otherAddress;
    }

    public List<ReletList> getReletList() {
        return reletList;
    }

    public LeaseOrderBreakInfo getBreakInfo() {
        return breakInfo;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCancelRemark() {
        return cancelRemark;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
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

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setVehicleDamage(String vehicleDamage) {
        this.vehicleDamage = vehicleDamage;
    }

    public void setOverMileAmount(String overMileAmount) {
        this.overMileAmount = overMileAmount;
    }

    public void setOverTimeAmount(String overTimeAmount) {
        this.overTimeAmount = overTimeAmount;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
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

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalService(String totalService) {
        this.totalService = totalService;
    }

    public void setNoDeductible(String noDeductible) {
        this.noDeductible = noDeductible;
    }

    public void setNoDeductibleOrigin(String noDeductibleOrigin) {
        this.noDeductibleOrigin = noDeductibleOrigin;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setStagingMethod(String stagingMethod) {
        this.stagingMethod = stagingMethod;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setOtherShopName(String otherShopName) {
        this.otherShopName = otherShopName;
    }

    public void setOtherAddress(String otherAddress) {
        this.otherAddress = otherAddress;
    }

    public void setReletList(List<ReletList> reletList) {
        this.reletList = reletList;
    }

    public void setBreakInfo(LeaseOrderBreakInfo breakInfo) {
        this.breakInfo = breakInfo;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }
}
