/*
 * Customer profile as the server returns it: contact details, personal and company verification
 * state, enterprise membership, invitation code and bank details. It implements Serializable, so a
 * whole instance can travel in an Intent or Bundle between screens. The fields are public and also
 * reachable through accessors, and nothing here checks or derives any value; every value is
 * whatever was last set.
 */
package com.velvador.qlccar.bean.mine;

import java.io.Serializable;

/**
 * @Description:客户基本信息
 */
public class UserInfo implements Serializable {
    public String phone;
    public String name;
    public String customerNo;
    public String nature;
    /**
     * The verification and enterprise states are raw int codes from the server; as primitives they
     * are never null and read 0 until set.
     */
    public int personCertificate;
    public int companyCertificate;
    public int enterpriseAuthType;
    public int enterpriseJoinStatus;
    /**
     * The id that SubmitSupplementInvoice.id is filled from.
     */
    public int enterpriseId;
    public String actionStatus;
    public String companyName;
    public String registerNo;
    public String legalPerson;
    public String licenseCode;
    public String failReason;
    public String inviteCode;
    public String idNo;
    public String bank;
    public String cardNo;
    /**
     * The getter is isEnterpriseManage() and the setter is setEnterpriseManage(), so bean tools
     * that go by accessors see a property named enterpriseManage. A library that reads fields sees
     * isEnterpriseManage, so renaming either side changes the mapping.
     */
    public boolean isEnterpriseManage;
    /**
     * The same split between field and accessor names holds here: completedTT versus
     * isCompletedTT.
     */
    public boolean isCompletedTT;

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getNature() {
        return nature;
    }

    public int getPersonCertificate() {
        return personCertificate;
    }

    public int getCompanyCertificate() {
        return companyCertificate;
    }

    public int getEnterpriseAuthType() {
        return enterpriseAuthType;
    }

    public int getEnterpriseJoinStatus() {
        return enterpriseJoinStatus;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public String getActionStatus() {
        return actionStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getBank() {
        return bank;
    }

    public String getCardNo() {
        return cardNo;
    }

    public boolean isEnterpriseManage() {
        return isEnterpriseManage;
    }

    public boolean isCompletedTT() {
        return isCompletedTT;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setPersonCertificate(int personCertificate) {
        this.personCertificate = personCertificate;
    }

    public void setCompanyCertificate(int companyCertificate) {
        this.companyCertificate = companyCertificate;
    }

    public void setEnterpriseAuthType(int enterpriseAuthType) {
        this.enterpriseAuthType = enterpriseAuthType;
    }

    public void setEnterpriseJoinStatus(int enterpriseJoinStatus) {
        this.enterpriseJoinStatus = enterpriseJoinStatus;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setActionStatus(String actionStatus) {
        this.actionStatus = actionStatus;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setRegisterNo(String registerNo) {
        this.registerNo = registerNo;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * The assignment works without this because the parameter name differs from the field name.
     */
    public void setEnterpriseManage(boolean enterpriseManage) {
        isEnterpriseManage = enterpriseManage;
    }

    public void setCompletedTT(boolean completedTT) {
        isCompletedTT = completedTT;
    }
}
