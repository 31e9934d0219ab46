/*
 * Holds one shop for the shop list: a numeric id, a name, the address text (field adress), the
 * city name and the city id, which is kept as text. These are the same five values that
 * ShopCityGroupItem.ItemInfo's constructor takes, with the id going in as its shopId.
 */
package com.velvador.qlccar.bean.city;

/**
 * @Description:门店
 */
public class ShopListInfo {
    public int id;
    public String name;
    public String adress;
    public String cityName;
    public String cityId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAdress() {
        return adress;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
