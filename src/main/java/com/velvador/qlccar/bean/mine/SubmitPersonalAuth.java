/*
 * Request body for the personal verification: the person's name, ID card number and the uploaded
 * pictures. The fields are public and also have plain getters and setters, with no checks.
 */
package com.velvador.qlccar.bean.mine;

import java.util.List;

/**
 * @Description:个人认证提交参数 (body of api/Customer/AddCustomerInfo; the answer's result is the
 * address of the verification page)
 */
public class SubmitPersonalAuth {
    public int dkey;
    public String name;
    public String idCardNo;
    /**
     * One entry per uploaded side; each entry's code comes from an upload, so the uploads finish
     * before this body is built.
     */
    public List<SubmitPicList> picList;

    public int getDkey() {
        return dkey;
    }

    public String getName() {
        return name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public List<SubmitPicList> getPicList() {
        return picList;
    }

    public void setDkey(int dkey) {
        this.dkey = dkey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setPicList(List<SubmitPicList> picList) {
        this.picList = picList;
    }
}
