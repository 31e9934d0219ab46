/*
 * The request body for adding a driver: a name, phone, identity card number and three picture
 * fields, all text and stored without checks. Its six fields match DriverList name for name, so
 * values can be copied between the two field by field.
 */
package com.velvador.qlccar.bean.mine;

/**
 * @Description:新增司机提交参数 (body of api/Driver/Add; the three picture fields hold the values
 * the uploads returned)
 */
public class SubmitNewDriverParameter {
    public String name;
    public String phone;
    /**
     * idCardNo is a string, so any leading zeros survive unchanged.
     */
    public String idCardNo;
    public String idCardFace;
    public String idCardFront;
    public String driverCardFace;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardFace() {
        return idCardFace;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getDriverCardFace() {
        return driverCardFace;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardFace(String idCardFace) {
        this.idCardFace = idCardFace;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setDriverCardFace(String driverCardFace) {
        this.driverCardFace = driverCardFace;
    }
}
