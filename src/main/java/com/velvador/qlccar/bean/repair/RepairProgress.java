/*
 * One step of a repair's progress: its name, when it was done, a remark and a status code. The
 * status is a primitive int, so it is never null and reads 0 until set.
 */
package com.velvador.qlccar.bean.repair;

/**
 * @Description:维修进度
 */
public class RepairProgress {
    public String name;
    public String operateTime;
    public String remark;
    public int status;

    public String getName() {
        return name;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
