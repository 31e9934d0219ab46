/*
 * Describes one deposit: the amounts as doubles, the card number and bank, the creation and
 * last-change times as text, and the DepositOrderInfo of the order it belongs to. The accessors
 * read and write the public fields directly, with no checks or rounding.
 */
package com.velvador.qlccar.bean;

/**
 * @Description:押金详情
 */
public class DepositDetail {
    /**
     * Money values are doubles; RxUtils.formatMoney can turn one into text with two decimals, so
     * 99.999 becomes "100.00".
     */
    public double deposit;
    public double paymentAmount;
    public double unPayMoney;
    public double refundMoney;
    /**
     * Stored in full; RxUtils.maskMiddle can hide its middle digits for display.
     */
    public String cardNo;
    public String bank;
    public String createTime;
    public String lastModifiedTime;
    /**
     * Null until set; the nested order carries the vehicle and the rental period.
     */
    public DepositOrderInfo orderInfo;

    public double getDeposit() {
        return deposit;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public double getUnPayMoney() {
        return unPayMoney;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getBank() {
        return bank;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public DepositOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setUnPayMoney(double unPayMoney) {
        this.unPayMoney = unPayMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public void setOrderInfo(DepositOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }
}
