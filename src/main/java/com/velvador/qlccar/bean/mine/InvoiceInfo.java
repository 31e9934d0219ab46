/*
 * The header of one invoice: number, type name, amount, remark and title, the registration number,
 * phone, address, bank and card number, and a contact name, phone and delivery address. Every
 * field is a string, amount included, so nothing checks a number or a format here. InvoiceDetail
 * holds it as the header half next to the bill list.
 */
package com.velvador.qlccar.bean.mine;

/**
 * @Description:发票信息
 */
public class InvoiceInfo {
    public String invoiceNo;
    public String typeName;
    /**
     * money is text, so parse it before any arithmetic or comparison; as text, "9" sorts after
     * "10".
     */
    public String money;
    public String remark;
    public String letterHead;
    /**
     * The fields from registerNo through cardNo are set independently, and each stays null until
     * written.
     */
    public String registerNo;
    /**
     * registPhone and registAddress are spelled differently from registerNo, and their accessor
     * names follow the field spelling exactly.
     */
    public String registPhone;
    public String registAddress;
    public String bank;
    public String cardNo;
    /**
     * contractName, contractPhone and deliveryAddress make a block separate from the registration
     * fields above, and none of them is checked for format.
     */
    public String contractName;
    public String contractPhone;
    public String deliveryAddress;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getLetterHead() {
        return letterHead;
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public String getRegistPhone() {
        return registPhone;
    }

    public String getRegistAddress() {
        return registAddress;
    }

    public String getBank() {
        return bank;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getContractName() {
        return contractName;
    }

    public String getContractPhone() {
        return contractPhone;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setLetterHead(String letterHead) {
        this.letterHead = letterHead;
    }

    public void setRegisterNo(String registerNo) {
        this.registerNo = registerNo;
    }

    public void setRegistPhone(String registPhone) {
        this.registPhone = registPhone;
    }

    public void setRegistAddress(String registAddress) {
        this.registAddress = registAddress;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractPhone(String contractPhone) {
        this.contractPhone = contractPhone;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }
}
