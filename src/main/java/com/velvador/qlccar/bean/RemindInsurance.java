/*
 * Holds one insurance reminder for a car: plate, policy name, type, vehicle type name, end time
 * and an overdue flag, all set and read through plain accessors.
 */
package com.velvador.qlccar.bean;

public class RemindInsurance {
    public String carNo;
    /**
     * Text, so comparing dates needs parsing first.
     */
    public String endTime;
    public String insureName;
    /**
     * Stored as given rather than derived from endTime, so a caller must set it; a new object
     * reads false.
     */
    public boolean isOverDue;
    public String type;
    public String vehicleTypeName;

    public String getCarNo() {
        return carNo;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInsureName() {
        return insureName;
    }

    public String getType() {
        return type;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public boolean isOverDue() {
        return isOverDue;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInsureName(String insureName) {
        this.insureName = insureName;
    }

    public void setOverDue(boolean overDue) {
        isOverDue = overDue;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }
}
