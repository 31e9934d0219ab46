/*
 * Holds an order's vehicle, shop, price and time fields as one mutable record. Every field is
 * public, and each getter or setter stores or returns it unchanged, with no validation, copying or
 * derived values. Because the fields are public, code can bypass the accessors, and both routes
 * see the same state.
 */
package com.velvador.qlccar.bean.replace;

public class RenewOrderMsg {

    public String address;
    /**
     * The int ids default to 0, so an unset city, shop or order id cannot be told apart from a
     * real id of 0.
     */
    public int cityId;
    public String createTime;
    /**
     * Prices are doubles, so sums of them carry binary rounding: for example, 0.1 + 0.2 gives
     * 0.30000000000000004 rather than 0.3.
     */
    public double dayNoDeductiblePrice;
    /**
     * The day count is stored as text here, so callers must parse it before doing arithmetic, and
     * a null or non-numeric value passes through unchecked.
     */
    public String days;
    public String displacement;
    public String energyName;
    public int shopId;
    public String shopName;
    public String vehicleTypeImg;
    public String vehicleTypeName;
    public double yearNoDeductiblePrice;
    public int id;
    public String code;
    public String name;
    public String orderNo;
    /**
     * No range is enforced on the rate; any double, including a negative one, is stored as given.
     */
    public double discountRate;//折扣
    /**
     * Start and end times are raw strings that are never parsed, so nothing checks their format or
     * that the start comes before the end.
     */
    public String startTime;
    public String endTime;
    public String vehicleNo;//车牌号
    public double monthNoDeductiblePrice;

    public String getAddress() {
        return address;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getDayNoDeductiblePrice() {
        return dayNoDeductiblePrice;
    }

    public String getDays() {
        return days;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getEnergyName() {
        return energyName;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getVehicleTypeImg() {
        return vehicleTypeImg;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public double getYearNoDeductiblePrice() {
        return yearNoDeductiblePrice;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDayNoDeductiblePrice(double dayNoDeductiblePrice) {
        this.dayNoDeductiblePrice = dayNoDeductiblePrice;
    }

    /**
     * Stores the given text as is; null and empty strings are accepted.
     */
    public void setDays(String days) {
        this.days = days;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setEnergyName(String energyName) {
        this.energyName = energyName;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setVehicleTypeImg(String vehicleTypeImg) {
        this.vehicleTypeImg = vehicleTypeImg;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public void setYearNoDeductiblePrice(double yearNoDeductiblePrice) {
        this.yearNoDeductiblePrice = yearNoDeductiblePrice;
    }


    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Stores the rate unchanged; nothing inside this class computes anything from it.
     */
    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public double getMonthNoDeductiblePrice() {
        return monthNoDeductiblePrice;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setMonthNoDeductiblePrice(double monthNoDeductiblePrice) {
        this.monthNoDeductiblePrice = monthNoDeductiblePrice;
    }
}
