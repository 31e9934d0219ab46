/*
 * Carries one row of a renewal list: its own number and the order number it belongs to, creation,
 * start and end times, deposit, days, the original and charged no-deductible amounts, the total,
 * the total service fee and a status label. Every field is a String with a public field plus a
 * getter and setter. Values are therefore kept exactly as received, and nothing here parses,
 * checks or links them.
 */
package com.velvador.qlccar.bean.listdetails;

/**
 * 续租列表实体类
 */
public class ReletList {

    /**
     * Amounts and the day count are text too, so any arithmetic on deposit, days or totalAmount
     * needs the caller to parse them, and a value never set stays null.
     */
    public String reletNo;
    public String createTime;
    public String startTime;
    public String endTime;
    public String deposit;
    public String days;
    /**
     * Stored independently of noDeductible; nothing here keeps the two consistent.
     */
    public String noDeductibleOrigin;
    public String noDeductible;
    public String totalAmount;
    public String orderNo;
    public String statusName;
    public String totalService;


    public String getReletNo() {
        return reletNo;
    }

    public void setReletNo(String reletNo) {
        this.reletNo = reletNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getNoDeductibleOrigin() {
        return noDeductibleOrigin;
    }

    public void setNoDeductibleOrigin(String noDeductibleOrigin) {
        this.noDeductibleOrigin = noDeductibleOrigin;
    }

    public String getNoDeductible() {
        return noDeductible;
    }

    public void setNoDeductible(String noDeductible) {
        this.noDeductible = noDeductible;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTotalService() {
        return totalService;
    }

    public void setTotalService(String totalService) {
        this.totalService = totalService;
    }

}
