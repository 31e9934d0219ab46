/*
 * Pairs a code with a picture type; both strings stay null until they are set.
 */
package com.velvador.qlccar.bean;

public class ViolationPicListInfo {

    /**
     * Code as plain text, stored as given.
     */
    public String code;
    public String picType;

    public String getCode() {
        return code;
    }

    public String getPicType() {
        return picType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }
}
