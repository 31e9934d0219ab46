/*
 * One row of an accident list. It has the detail record's text fields apart from remark and
 * pictures, plus a numeric status and a duty type. Fields are public, and the accessors copy
 * values in and out unchanged.
 */
package com.velvador.qlccar.bean;

/**
 * @Description:事故列表条目
 */
public class AccidentList {
    public String accidentNo;
    public String accidentDate;
    /**
     * An int, so it reads 0 when never set; this class gives its values no meaning.
     */
    public int status;
    public String vehicleNo;
    /**
     * Kept as free text; no fixed set of values is checked here.
     */
    public String dutyType;
    public String driverName;
    public String driverPhone;
    public String address;

    public String getAccidentNo() {
        return accidentNo;
    }

    public String getAccidentDate() {
        return accidentDate;
    }

    public int getStatus() {
        return status;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getDutyType() {
        return dutyType;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAccidentNo(String accidentNo) {
        this.accidentNo = accidentNo;
    }

    public void setAccidentDate(String accidentDate) {
        this.accidentDate = accidentDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setDutyType(String dutyType) {
        this.dutyType = dutyType;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
