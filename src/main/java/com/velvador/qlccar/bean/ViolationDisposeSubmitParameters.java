/*
 * Collects the values of a violation-handling submission: the violation id, the audit and voucher
 * operators, the audit time, a phone, a remark and a list of picture entries. Setters only store
 * and getters only return, so any checking happens outside this class.
 */
package com.velvador.qlccar.bean;

import java.util.List;

public class ViolationDisposeSubmitParameters {

    public String auditOprNo;
    public String auditTime;
    public String phone;
    /**
     * Entries are ViolationPicListInfo objects carrying a code and a picture type, not a URL as in
     * ViolationDetail's photo list.
     */
    public List<ViolationPicListInfo> picLists;
    public String remark;
    /**
     * An int that defaults to 0 if it is never set.
     */
    public int violationId;
    public String voucherOprNo;

    public String getAuditOprNo() {
        return auditOprNo;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getPhone() {
        return phone;
    }

    public List<ViolationPicListInfo> getPicLists() {
        return picLists;
    }

    public String getRemark() {
        return remark;
    }

    public int getViolationId() {
        return violationId;
    }

    public String getVoucherOprNo() {
        return voucherOprNo;
    }

    public void setAuditOprNo(String auditOprNo) {
        this.auditOprNo = auditOprNo;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicLists(List<ViolationPicListInfo> picLists) {
        this.picLists = picLists;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setViolationId(int violationId) {
        this.violationId = violationId;
    }

    public void setVoucherOprNo(String voucherOprNo) {
        this.voucherOprNo = voucherOprNo;
    }
}
