/*
 * Holds one shop's id, city and name as a plain value object. Its public fields are read and
 * written directly by the getters and setters, so callers can also skip the accessors.
 */
package com.velvador.qlccar.bean.main;

/**
 * @Description:我的门店信息
 */
public class ShopMsg {
    public int shopId;
    /**
     * The city id is text while the shop id is an int, so the two ids cannot be compared or
     * swapped without converting one.
     */
    public String cityId;
    public String cityName;
    public String shopName;

    public int getShopId() {
        return shopId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
