/*
 * Builds the rows of a grouped shop picker on top of the linkage library's BaseGroupedItem: a row
 * is either a city header, made from a flag and a header text, or a shop row that wraps an
 * ItemInfo. ItemInfo passes the shop name and city name up to the library and keeps the address,
 * city name, shop id and city id in its own fields.
 */
package com.velvador.qlccar.bean.city;

import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * @Description:门店选择列表的一行：城市标题或该城市下的门店
 */
public class ShopCityGroupItem extends BaseGroupedItem<ShopCityGroupItem.ItemInfo> {

    /** A city header row. */
    public ShopCityGroupItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /** A shop row. */
    public ShopCityGroupItem(ItemInfo info) {
        super(info);
    }

    /**
     * One shop: its name is the row title and its city the group.
     */
    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        public String address;
        public String cityName;
        public int shopId;
        public String cityId;

        public ItemInfo(String name, String address, String cityName, int shopId, String cityId) {
            // cityName goes both to the superclass and into this class's field; setCityName later
            // changes only this field, not the group handed up here.
            super(name, cityName);
            this.address = address;
            this.cityName = cityName;
            this.shopId = shopId;
            this.cityId = cityId;
        }

        public String getAddress() {
            return address;
        }

        public String getCityName() {
            return cityName;
        }

        public int getShopId() {
            return shopId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }
    }
}
