/*
 * Holds the early-return record of a rental order: the return number, status name, return time and
 * the breakMoney amount, all as text. It is reached through LeaseOrderDetail.breakInfo, and an
 * object with nothing set reads null in every field.
 */
package com.velvador.qlccar.bean.listdetails;

/**
 * @Description:提前还车信息
 */
public class LeaseOrderBreakInfo {
    public String returnNo;
    public String statusName;
    public String returnTime;
    public String breakMoney;

    public String getReturnNo() {
        return returnNo;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getBreakMoney() {
        return breakMoney;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setBreakMoney(String breakMoney) {
        this.breakMoney = breakMoney;
    }
}
