/*
 * Request body that fills in the bank account and registration details of an enterprise's invoice
 * header. The fields are public with matching getters and setters, and nothing here checks them,
 * so the caller validates empty or null input.
 */
package com.velvador.qlccar.bean.mine;

/**
 * @Description:补充发票抬头提交参数 (body of api/Customer/UpdateEnterpriseInfo; id is
 * UserInfo.enterpriseId)
 */
public class SubmitSupplementInvoice {
    /**
     * A primitive int, so it reads 0 until the caller copies the enterprise id into it.
     */
    public int id;
    public String bank;
    public String cardNo;
    public String registAddress;
    public String registerPhone;

    public int getId() {
        return id;
    }

    public String getBank() {
        return bank;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getRegistAddress() {
        return registAddress;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setRegistAddress(String registAddress) {
        this.registAddress = registAddress;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }
}
