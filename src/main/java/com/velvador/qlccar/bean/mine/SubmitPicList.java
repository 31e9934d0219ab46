package com.velvador.qlccar.bean.mine;

/**
 * @Description:认证图片 (one entry of SubmitPersonalAuth.picList; code is the value the upload
 * returned, picType names the side, e.g. "身份证正面" or "身份证反面")
 */
public class SubmitPicList {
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
