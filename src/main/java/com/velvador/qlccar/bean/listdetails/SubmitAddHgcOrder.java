/*
 * Holds the three ids of a vehicle-use order: a price, a shop and a vehicle type, each a primitive
 * int reachable by public field or accessor, so an id never set reads as 0 rather than null.
 */
package com.velvador.qlccar.bean.listdetails;

/**
 * 用车下单
 */
public class SubmitAddHgcOrder {

    public int priceId;
    public int shopId;
    public int vehicleTypeId;

    public int getPriceId() {
        return priceId;
    }

    public void setPriceId(int priceId) {
        this.priceId = priceId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }
}
