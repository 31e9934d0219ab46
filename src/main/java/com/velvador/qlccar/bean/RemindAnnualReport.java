/*
 * Holds one vehicle's inspection reminder: name, plate number, expiry time as text, and an overdue
 * flag.
 */
package com.velvador.qlccar.bean;

public class RemindAnnualReport {
    public String inspectionExpireTime;
    public String name;
    /**
     * Set through setOverDue and read through isOverDue; the flag is stored, not computed from
     * inspectionExpireTime, so the two can disagree.
     */
    public boolean isOverDue;
    public String vehicleNo;

    public String getInspectionExpireTime() {
        return inspectionExpireTime;
    }

    public String getName() {
        return name;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public boolean isOverDue() {
        return isOverDue;
    }

    public void setInspectionExpireTime(String inspectionExpireTime) {
        this.inspectionExpireTime = inspectionExpireTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverDue(boolean overDue) {
        isOverDue = overDue;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
