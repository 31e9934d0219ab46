/*
 * Holds one vehicle's maintenance reminder: name, plate, GPS mileage, next service mileage and a
 * needs-maintenance flag.
 */
package com.velvador.qlccar.bean;

public class RemindMaintain {

    /**
     * Mileages are strings, so comparing gpsMile with nextMaintainMile as text misorders them:
     * "9000" sorts after "10000", so parse first.
     */
    public String gpsMile;
    /**
     * Stored, not computed from the two mileages; setNeedMaintain writes it and isNeedMaintain
     * reads it.
     */
    public boolean isNeedMaintain;
    public String name;
    public String nextMaintainMile;
    public String vehicleNo;

    public String getGpsMile() {
        return gpsMile;
    }

    public String getName() {
        return name;
    }

    public String getNextMaintainMile() {
        return nextMaintainMile;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public boolean isNeedMaintain() {
        return isNeedMaintain;
    }

    public void setGpsMile(String gpsMile) {
        this.gpsMile = gpsMile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedMaintain(boolean needMaintain) {
        isNeedMaintain = needMaintain;
    }

    public void setNextMaintainMile(String nextMaintainMile) {
        this.nextMaintainMile = nextMaintainMile;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
