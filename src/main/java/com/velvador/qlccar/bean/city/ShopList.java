/*
 * Holds one city's name and the list of its shops; the list is null until set, and getShop returns
 * that same list rather than a copy.
 */
package com.velvador.qlccar.bean.city;

import java.util.List;

/**
 * @Description:城市及其门店
 */
public class ShopList {
    public String cityName;
    public List<ShopListInfo> shop;

    public String getCityName() {
        return cityName;
    }

    public List<ShopListInfo> getShop() {
        return shop;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setShop(List<ShopListInfo> shop) {
        this.shop = shop;
    }
}
