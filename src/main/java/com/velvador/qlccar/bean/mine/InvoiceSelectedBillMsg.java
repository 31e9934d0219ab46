/*
 * A summary of the bills chosen for one invoice. It holds a total amount as a double plus text for
 * the second party, nature, vehicle number, payment type and period. Fields are set one at a time,
 * so the summary holds whatever the caller wrote last.
 */
package com.velvador.qlccar.bean.mine;

/**
 * @Description:选中账单的汇总
 */
public class InvoiceSelectedBillMsg {
    /**
     * A double, while bill amounts elsewhere are strings, so a total built from them needs
     * parsing. Double sums can show rounding noise: 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double money;
    public String partyBName;
    public String nature;
    public String vehicleNo;
    public String payTypeName;
    public String startTimeStr;
    public String endTimeStr;

    public double getMoney() {
        return money;
    }

    public String getPartyBName() {
        return partyBName;
    }

    public String getNature() {
        return nature;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPartyBName(String partyBName) {
        this.partyBName = partyBName;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }
}
