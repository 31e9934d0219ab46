/*
 * Groups a bank, a bill number, a card number, three amounts and a status into a mutable object
 * whose accessors only read or write the public fields.
 */
package com.velvador.qlccar.bean.replace;

public class SubmitReturnDeposit {

    public String bank;
    public String billNo;
    public String cardNo;
    public double deposit;
    /**
     * returnMoney and unPayMoney are stored independently of deposit; nothing here derives one
     * from the others, so each must be set.
     */
    public double returnMoney;
    /**
     * Defaults to 0 until set, and any int is accepted.
     */
    public int status;
    public double unPayMoney;

    public String getBank() {
        return bank;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getReturnMoney() {
        return returnMoney;
    }

    public int getStatus() {
        return status;
    }

    public double getUnPayMoney() {
        return unPayMoney;
    }


    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setReturnMoney(double returnMoney) {
        this.returnMoney = returnMoney;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnPayMoney(double unPayMoney) {
        this.unPayMoney = unPayMoney;
    }
}
