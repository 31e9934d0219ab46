/*
 * A picture as a code and a url, both text passed through unchanged; neither is checked, so either
 * may be null.
 */
package com.velvador.qlccar.bean.mine;

/**
 * @Description:图片
 */
public class PictureListBean {
    public String code;
    public String url;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
