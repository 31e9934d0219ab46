/*
 * One banner entry. picUrl is the image HomeBannerAdapter loads, and url and isClick are stored
 * alongside it with no logic here.
 */
package com.velvador.qlccar.bean;

/**
 * @Description:首页轮播图：图片地址、点击后打开的地址、是否可点击
 */
public class BannerPicUrl {
    public String picUrl;
    public String url;
    /**
     * False unless set.
     */
    public boolean isClick;

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrl() {
        return url;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
