package com.velvador.qlccar.bean.mine;

/**
 * @Description:银行信息提交参数 (body of api/Customer/UpdateCard; bank is the bank name, cardNo the
 * card number, customerNo the customer the card belongs to)
 */
public class SubmitBankMsg {
    public String bank;
    public String cardNo;
    public String customerNo;

    public String getBank() {
        return bank;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }
}
