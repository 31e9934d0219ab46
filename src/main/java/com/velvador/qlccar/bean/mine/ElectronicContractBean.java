/*
 * One entry of an electronic contract list. It holds a numeric row id, a separate text contract id
 * and number, a status as both a code and a display name, the second party's signing name and
 * time, the start and end of validity, and a remark. All times are kept as text, so nothing here
 * parses them or handles time zones. Values go in and out through public fields or plain
 * accessors.
 */
package com.velvador.qlccar.bean.mine;

/**
 * @Description:电子合同
 */
public class ElectronicContractBean {
    /**
     * Two identifiers sit side by side, this int and the text contractId below, and nothing here
     * ties one to the other.
     */
    public int id;
    public String contractId;
    public String contractNo;
    /**
     * status and statusName are set independently, so nothing keeps the code and its label in
     * step.
     */
    public int status;
    public String statusName;
    public String partyBSignName;
    public String partyBSignTime;
    public String startTime;
    public String endTime;
    public String remark;

    public int getId() {
        return id;
    }

    public String getContractId() {
        return contractId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public int getStatus() {
        return status;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setStatus(int status) {
        this.status = status;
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
