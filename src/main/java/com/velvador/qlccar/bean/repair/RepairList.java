/*
 * Holds one entry of a repair list: repair number, shop, vehicle plate, apply time, amounts,
 * remark and status, exposed as public fields with accessors that return or assign them unchanged.
 */
package com.velvador.qlccar.bean.repair;

/**
 * @Description:维修详情列表Bean
 */
public class RepairList {
    public String repairShop;
    public String applyTime;
    public int id;
    /**
     * Amounts are strings, so myAmount and totalAmount need parsing before any comparison; nothing
     * here checks that myAmount stays within totalAmount.
     */
    public String myAmount;
    public String remark;
    public String repairNo;
    /**
     * status is a String here, unlike the int status codes in the order list beans, so it is
     * compared as text, not as a number.
     */
    public String status;
    public String totalAmount;
    public String vehicleNo;

    public String getApplyTime() {
        return applyTime;
    }

    public int getId() {
        return id;
    }

    public String getMyAmount() {
        return myAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getRepairNo() {
        return repairNo;
    }

    public String getRepairShop() {
        return repairShop;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMyAmount(String myAmount) {
        this.myAmount = myAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepairNo(String repairNo) {
        this.repairNo = repairNo;
    }

    public void setRepairShop(String repairShop) {
        this.repairShop = repairShop;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }


}
