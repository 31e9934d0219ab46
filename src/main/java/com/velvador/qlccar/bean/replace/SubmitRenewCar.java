/*
 * Collects the money and time values for a renewal submission in one mutable object. Prices,
 * deposit, discount, totals and service amounts are doubles, while the times and the order and
 * customer numbers are strings. Nothing here computes totalAmount from the other figures; every
 * value, including the total, is set from outside and stored unchanged.
 */
package com.velvador.qlccar.bean.replace;

public class SubmitRenewCar {
    public String customerNo;
    public double dayNoDeductiblePrice;
    public double monthNoDeductiblePrice;
    public double deposit;//押金
    public double noDeductible;
    /**
     * An int code that defaults to 0; this class gives its values no meaning and accepts any int.
     */
    public int noDeductiblePayType;
    /**
     * Doubles default to 0.0, so an unset price reads as zero rather than missing.
     */
    public double dayPrice;//日租价格
    /**
     * Stored as given and never checked against dayPrice, discount or deposit, so a caller that
     * changes a price must set the total again itself.
     */
    public double totalAmount;
    public double discount;//优惠金额
    /**
     * Both times are raw strings; no parsing or start-before-end check happens.
     */
    public String endTime;//结束时间
    public String startTime;//开始时间
    public String orderNo;//订单号

    public String getCustomerNo() {
        return customerNo;
    }

    public double getDayNoDeductiblePrice() {
        return dayNoDeductiblePrice;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getNoDeductible() {
        return noDeductible;
    }

    public int getNoDeductiblePayType() {
        return noDeductiblePayType;
    }

    public double getDayPrice() {
        return dayPrice;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getDiscount() {
        return discount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setDayNoDeductiblePrice(double dayNoDeductiblePrice) {
        this.dayNoDeductiblePrice = dayNoDeductiblePrice;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setNoDeductible(double noDeductible) {
        this.noDeductible = noDeductible;
    }

    public void setNoDeductiblePayType(int noDeductiblePayType) {
        this.noDeductiblePayType = noDeductiblePayType;
    }

    public void setDayPrice(double dayPrice) {
        this.dayPrice = dayPrice;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public double getMonthNoDeductiblePrice() {
        return monthNoDeductiblePrice;
    }

    public void setMonthNoDeductiblePrice(double monthNoDeductiblePrice) {
        this.monthNoDeductiblePrice = monthNoDeductiblePrice;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * These fields sit below the first accessors but behave like the others: they are public and
     * default to 0.0.
     */
    public double yearNoDeductiblePrice;
    public double totalService;

    public double monthPrice;
    /**
     * dayServiceMoney, monthServicMoney and totalService have setters but no getters, so readers
     * must use the public fields directly.
     */
    public double dayServiceMoney;
    public double monthServicMoney;

    public double getYearNoDeductiblePrice() {
        return yearNoDeductiblePrice;
    }

    public void setYearNoDeductiblePrice(double yearNoDeductiblePrice) {
        this.yearNoDeductiblePrice = yearNoDeductiblePrice;
    }

    public double getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(double monthPrice) {
        this.monthPrice = monthPrice;
    }

    public void setDayServiceMoney(double dayServiceMoney) {
        this.dayServiceMoney = dayServiceMoney;
    }

    public void setMonthServicMoney(double monthServicMoney) {
        this.monthServicMoney = monthServicMoney;
    }

    public void setTotalService(double totalService) {
        this.totalService = totalService;
    }

}
