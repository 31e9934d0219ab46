/*
 * Holds one accident's details as plain fields: its number, date, vehicle, driver name and phone,
 * place and remark, plus a list of picture entries that each hold only a URL. Every field is
 * public, and its getter and setter read or write it directly with no checks, so a null value
 * stays null.
 */
package com.velvador.qlccar.bean;

import java.util.List;

/**
 * @Description:事故详情
 */
public class AccidentDetail {
    /**
     * Numbers and the date are kept as the text given; nothing here parses them.
     */
    public String accidentNo;
    public String accidentDate;
    public String vehicleNo;
    public String driverName;
    public String driverPhone;
    public String address;
    public String remark;
    /**
     * Null until set, and may be empty; each entry carries only a picture address.
     */
    public List<AccidentDetailPicList> picLists;

    public String getAccidentNo() {
        return accidentNo;
    }

    public String getAccidentDate() {
        return accidentDate;
    }

    public String getVehicleNo() {
        return vehicleNo;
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

    public String getRemark() {
        return remark;
    }

    public List<AccidentDetailPicList> getPicLists() {
        return picLists;
    }

    public void setAccidentNo(String accidentNo) {
        this.accidentNo = accidentNo;
    }

    public void setAccidentDate(String accidentDate) {
        this.accidentDate = accidentDate;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPicLists(List<AccidentDetailPicList> picLists) {
        this.picLists = picLists;
    }

    /**
     * @Description:事故图片
     */
    public static class AccidentDetailPicList {
        /**
         * Stored exactly as given, with no check that it is a valid address.
         */
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
