/*
 * The detail of one electronic contract. It shares eight text fields with ElectronicContractBean
 * but lacks that class's int id and numeric status, so here the status exists only as a display
 * name. Every value is a string that the accessors pass through unchanged.
 */
package com.velvador.qlccar.bean.mine;

/**
 * @Description:电子合同详情
 */
public class ElectronicContractDetailBean {
    /**
     * Without the row id, this text contractId is the only contract key this object carries.
     */
    public String contractId;
    public String contractNo;
    public String statusName;
    public String partyBSignName;
    /**
     * The sign time, start and end are raw text, so a caller must parse them before comparing
     * them.
     */
    public String partyBSignTime;
    public String startTime;
    public String endTime;
    public String remark;

    public String getContractId() {
        return contractId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getPartyBSignName() {
        return partyBSignName;
    }

    public String getPartyBSignTime() {
        return partyBSignTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setPartyBSignName(String partyBSignName) {
        this.partyBSignName = partyBSignName;
    }

    public void setPartyBSignTime(String partyBSignTime) {
        this.partyBSignTime = partyBSignTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
