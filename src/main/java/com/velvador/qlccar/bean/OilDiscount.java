/*
 * Holds one fuel station in the discounted-fuel list: its id, name, address, three prices kept as
 * text and its distance as a number. Each field is public and also has a getter and a setter, and
 * both routes read and write the same field.
 */
package com.velvador.qlccar.bean;

/**
 * @Description:加油优惠油站
 */
public class OilDiscount {
    public String gasId;
    public String gasName;
    public String gasAddess;
    public String priceYfq;
    public String reducePrice;
    public String priceOfficial;
    /**
     * Unlike the prices, distance is a double, so a station whose distance was never set reads 0.0
     * rather than null.
     */
    public double distance;

    public String getGasId() {
        return gasId;
    }

    public String getGasName() {
        return gasName;
    }

    public String getGasAddess() {
        return gasAddess;
    }

    public String getPriceYfq() {
        return priceYfq;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public String getPriceOfficial() {
        return priceOfficial;
    }

    public double getDistance() {
        return distance;
    }

    public void setGasId(String gasId) {
        this.gasId = gasId;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }

    public void setGasAddess(String gasAddess) {
        this.gasAddess = gasAddess;
    }

    public void setPriceYfq(String priceYfq) {
        this.priceYfq = priceYfq;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public void setPriceOfficial(String priceOfficial) {
        this.priceOfficial = priceOfficial;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
