/*
 * Holds the progress of one Hgc purchase: its order number, a name and the list of workflow nodes,
 * each an HgcScheduleInfo with its own name, remark, numeric status and time text.
 */
package com.velvador.qlccar.bean.listdetails;

import java.util.List;

/**
 * @Description:采购进度
 */
public class HgcSchedule {
    public String orderNo;
    public String name;
    /**
     * Null until set; getWorkFlowList returns this same list, so the nodes come back in whatever
     * order the list was given in.
     */
    public List<HgcScheduleInfo> workFlowList;

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public List<HgcScheduleInfo> getWorkFlowList() {
        return workFlowList;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorkFlowList(List<HgcScheduleInfo> workFlowList) {
        this.workFlowList = workFlowList;
    }

    /**
     * @Description:采购进度节点
     */
    public static class HgcScheduleInfo {
        public String name;
        public String remark;
        /**
         * Each node has its own int status, which reads 0 if never set; time is plain text and is
         * not parsed here.
         */
        public int status;
        public String time;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
