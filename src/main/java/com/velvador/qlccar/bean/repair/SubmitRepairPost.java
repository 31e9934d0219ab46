/*
 * Carries a repair request: vehicle plate, mileage with a picture reference, a remark, and a list
 * of damage picture references, set through public fields or pass-through setters.
 */
package com.velvador.qlccar.bean.repair;

import java.util.List;

/**
 * @Description:提交请求
 */
public class SubmitRepairPost {
    /**
     * damagePic keeps the caller's list reference, so later changes to that list show up here;
     * mile is an int and reads 0 if never set.
     */
    public List<String> damagePic;
    public int mile;
    public String milePic;
    public String remark;
    public String vehicleNo;

    public List<String> getDamagePic() {
        return damagePic;
    }

    public int getMile() {
        return mile;
    }

    public String getMilePic() {
        return milePic;
    }

    public String getRemark() {
        return remark;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setDamagePic(List<String> damagePic) {
        this.damagePic = damagePic;
    }

    public void setMile(int mile) {
        this.mile = mile;
    }

    public void setMilePic(String milePic) {
        this.milePic = milePic;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }


}
