/*
 * Collects the fields of a rental order submission: day, month and year no-deductible prices, day
 * and month rent, day and month service fees, deposit, discount, start and end time strings, a
 * name, a pay type code, store and vehicle type ids, and the totals. Values are only stored, and
 * nothing derives totalAmount or totalService from the parts, so the caller has to fill them
 * consistently. Unset numbers read as 0 and unset strings as null.
 */
package com.velvador.qlccar.bean.listdetails;

/**
 * 租车提交下单
 */
public class SubmitAddOrder {

    public double dayNoDeductiblePrice;//日租金（不计免赔）
    public double dayPrice;//日租金
    /**
     * Only a setter exists for this value, as for monthServicMoney and totalService; reading it
     * goes through the public field, and getter-based JavaBeans introspection does not list these
     * three as readable properties.
     */
    public double dayServiceMoney;//服务费 日
    public double deposit;//押金
    /**
     * Stored as given with no sign or range check.
     */
    public double discount;//优惠
    /**
     * Kept as text in whatever format the caller supplies; no parsing happens here, and no check
     * that it falls after startTimeStr.
     */
    public String endTimeStr;//结束时间
    public double monthNoDeductiblePrice;//月租金（不计免赔）
    public double monthPrice;//月租金
    public double monthServicMoney;//服务费 月
    public String name;
    public double noDeductible;//不计免赔
    /**
     * An int code whose values are not defined in this class; it reads as 0 when not set.
     */
    public int noDeductiblePayType;
    public String startTimeStr;//开始时间
    public int storeId;//所属门店
    public double totalAmount;//合计金额
    public double totalService;//合计服务费
    public int vehicleTypeId;//车型id
    /**
     * Unlike day and month, there is no plain yearly rent or yearly service fee field alongside
     * this one.
     */
    public double yearNoDeductiblePrice;//年租金（不计免赔）


    public double getDayNoDeductiblePrice() {
        return dayNoDeductiblePrice;
    }

    public void setDayNoDeductiblePrice(double dayNoDeductiblePrice) {
        this.dayNoDeductiblePrice = dayNoDeductiblePrice;
    }

    public double getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(double dayPrice) {
        this.dayPrice = dayPrice;
    }

    public void setDayServiceMoney(double dayServiceMoney) {
        this.dayServiceMoney = dayServiceMoney;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public double getMonthNoDeductiblePrice() {
        return monthNoDeductiblePrice;
    }

    public void setMonthNoDeductiblePrice(double monthNoDeductiblePrice) {
        this.monthNoDeductiblePrice = monthNoDeductiblePrice;
    }

    public double getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(double monthPrice) {
        this.monthPrice = monthPrice;
    }

    public void setMonthServicMoney(double monthServicMoney) {
        this.monthServicMoney = monthServicMoney;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getNoDeductible() {
        return noDeductible;
    }

    public void setNoDeductible(double noDeductible) {
        this.noDeductible = noDeductible;
    }

    public int getNoDeductiblePayType() {
        return noDeductiblePayType;
    }

    public void setNoDeductiblePayType(int noDeductiblePayType) {
        this.noDeductiblePayType = noDeductiblePayType;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalService(double totalService) {
        this.totalService = totalService;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public double getYearNoDeductiblePrice() {
        return yearNoDeductiblePrice;
    }

    public void setYearNoDeductiblePrice(double yearNoDeductiblePrice) {
        this.yearNoDeductiblePrice = yearNoDeductiblePrice;
    }

}
