/*
 * Holds the detail of one rentable vehicle model: ids, name, type name and image reference, energy
 * name, displacement, the shop and its address, then the deposit and a set of prices per rental
 * term, all as doubles. Rent prices come for day, month, quarter, half year and year; service
 * money for day, month, season, half year and year; no-deductible prices only for day, month and
 * year; and discount is a single value.
 */
package com.velvador.qlccar.bean.main;

/**
 * @Description:租车车型详情
 */
public class LeaseTruckDetail {
    /**
     * id and cityId are ints, so either reads 0 when unset; cityId is numeric here, while
     * ShopListInfo keeps its cityId as text.
     */
    public int id;
    public int cityId;
    public String name;
    public String vehicleTypeName;
    public String vehicleTypeImg;
    public String energyName;
    /**
     * displacement stays text here, like the displacement of LeaseOrderDetail.
     */
    public String displacement;
    public String shopName;
    public String address;
    /**
     * The deposit and every price below are doubles, so one that was never set reads 0.0 and can't
     * be told apart from a price of zero.
     */
    public double deposit;
    /**
     * Each term has its own price, and nothing here derives one term's price from another: with
     * dayPrice 100.0 and monthPrice 2500.0, both are kept as set, even though 30 days at the day
     * rate would come to 3000.0.
     */
    public double dayPrice;
    public double monthPrice;
    public double quarterPrice;
    public double halfYearPrice;
    public double yearPrice;
    /**
     * The service-money tiers use season where the rent prices use quarter; all of them are plain
     * fields, not linked to each other.
     */
    public double dayServiceMoney;
    public double monthServiceMoney;
    public double seasonServiceMoney;
    public double halfYearServiceMoney;
    public double yearServiceMoney;
    /**
     * Only day, month and year have a no-deductible price, so a quarter or half-year term has no
     * matching field in this class.
     */
    public double dayNoDeductiblePrice;
    public double monthNoDeductiblePrice;
    public double yearNoDeductiblePrice;
    /**
     * Held as a double with no range check; this class applies it to no price.
     */
    public double discount;

    public int getId() {
        return id;
    }

    public int getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public String getVehicleTypeImg() {
        return vehicleTypeImg;
    }

    public String getEnergyName() {
        return energyName;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAddress() {
        return address;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getDayPrice() {
        return dayPrice;
    }

    public double getMonthPrice() {
        return monthPrice;
    }

    public double getQuarterPrice() {
        return quarterPrice;
    }

    public double getHalfYearPrice() {
        return halfYearPrice;
    }

    public double getYearPrice() {
        return yearPrice;
    }

    public double getDayServiceMoney() {
        return dayServiceMoney;
    }

    public double getMonthServiceMoney() {
        return monthServiceMoney;
    }

    public double getSeasonServiceMoney() {
        return seasonServiceMoney;
    }

    public double getHalfYearServiceMoney() {
        return halfYearServiceMoney;
    }

    public double getYearServiceMoney() {
        return yearServiceMoney;
    }

    public double getDayNoDeductiblePrice() {
        return dayNoDeductiblePrice;
    }

    public double getMonthNoDeductiblePrice() {
        return monthNoDeductiblePrice;
    }

    public double getYearNoDeductiblePrice() {
        return yearNoDeductiblePrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public void setVehicleTypeImg(String vehicleTypeImg) {
        this.vehicleTypeImg = vehicleTypeImg;
    }

    public void setEnergyName(String energyName) {
        this.energyName = energyName;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setDayPrice(double dayPrice) {
        this.dayPrice = dayPrice;
    }

    public void setMonthPrice(double monthPrice) {
        this.monthPrice = monthPrice;
    }

    public void setQuarterPrice(double quarterPrice) {
        this.quarterPrice = quarterPrice;
    }

    public void setHalfYearPrice(double halfYearPrice) {
        this.halfYearPrice = halfYearPrice;
    }

    public void setYearPrice(double yearPrice) {
        this.yearPrice = yearPrice;
    }

    public void setDayServiceMoney(double dayServiceMoney) {
        this.dayServiceMoney = dayServiceMoney;
    }

    public void setMonthServiceMoney(double monthServiceMoney) {
        this.monthServiceMoney = monthServiceMoney;
    }

    public void setSeasonServiceMoney(double seasonServiceMoney) {
        this.seasonServiceMoney = seasonServiceMoney;
    }

    public void setHalfYearServiceMoney(double halfYearServiceMoney) {
        this.halfYearServiceMoney = halfYearServiceMoney;
    }

    public void setYearServiceMoney(double yearServiceMoney) {
        this.yearServiceMoney = yearServiceMoney;
    }

    public void setDayNoDeductiblePrice(double dayNoDeductiblePrice) {
        this.dayNoDeductiblePrice = dayNoDeductiblePrice;
    }

    public void setMonthNoDeductiblePrice(double monthNoDeductiblePrice) {
        this.monthNoDeductiblePrice = monthNoDeductiblePrice;
    }

    public void setYearNoDeductiblePrice(double yearNoDeductiblePrice) {
        this.yearNoDeductiblePrice = yearNoDeductiblePrice;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
