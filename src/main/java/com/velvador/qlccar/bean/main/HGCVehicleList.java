/*
 * Holds one vehicle entry as public fields: ids, down payment and minimum monthly pay, type name,
 * name, code, rated load, cargo height, length and width, engine horsepower, a city id and an
 * exhibition flag. Each field has a pass-through getter and setter. Money, load and horsepower are
 * doubles while the cargo dimensions and ids are ints, so fractional cargo dimensions cannot be
 * stored here. toString prints every field, with the string fields quoted.
 */
package com.velvador.qlccar.bean.main;

public class HGCVehicleList {

    public int id;
    public int priceId;
    public double downPayments;
    public double minMonthPay;
    public String vehicleTypeName;
    public String name;
    public double ratedLoad;
    public String code;

    /**
     * The cargo dimension accessors use int, unlike the double dimensions in HgcTruckDetail;
     * copying a value from there needs a narrowing cast that drops the fraction, so 2.6 becomes 2.
     */
    public int getCargoHeigh() {
        return cargoHeigh;
    }

    public void setCargoHeigh(int cargoHeigh) {
        this.cargoHeigh = cargoHeigh;
    }

    public int getCargoLength() {
        return cargoLength;
    }

    public void setCargoLength(int cargoLength) {
        this.cargoLength = cargoLength;
    }

    public int getCargoWidth() {
        return cargoWidth;
    }

    public void setCargoWidth(int cargoWidth) {
        this.cargoWidth = cargoWidth;
    }

    public int cargoHeigh;
    public int cargoLength;
    public int cargoWidth;

    public double getEngineHorsepower() {
        return engineHorsepower;
    }

    public void setEngineHorsepower(double engineHorsepower) {
        this.engineHorsepower = engineHorsepower;
    }

    public double engineHorsepower;

    public double getDownPayments() {
        return downPayments;
    }

    public void setDownPayments(double downPayments) {
        this.downPayments = downPayments;
    }

    public double getMinMonthPay() {
        return minMonthPay;
    }

    public void setMinMonthPay(double minMonthPay) {
        this.minMonthPay = minMonthPay;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int cityId;

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getRatedLoad() {
        return ratedLoad;
    }

    public void setRatedLoad(double ratedLoad) {
        this.ratedLoad = ratedLoad;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The field is named isExhibition but the accessor pair is isExhibition/setExhibition, so bean
     * introspection sees a property called exhibition, while access through the public field uses
     * isExhibition; both reach the same boolean, which is false until set.
     */
    public boolean isExhibition() {
        return isExhibition;
    }

    public void setExhibition(boolean exhibition) {
        isExhibition = exhibition;
    }

    public boolean isExhibition;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPriceId() {
        return priceId;
    }

    public void setPriceId(int priceId) {
        this.priceId = priceId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one prints as the text null
        // inside the quotes, so an unset name shows name='null'.
        return "HGCVehicleList{" +
                "id=" + id +
                ", priceId=" + priceId +
                ", downPayments=" + downPayments +
                ", minMonthPay=" + minMonthPay +
                ", vehicleTypeName='" + vehicleTypeName + '\'' +
                ", name='" + name + '\'' +
                ", ratedLoad=" + ratedLoad +
                ", code='" + code + '\'' +
                ", cargoHeigh=" + cargoHeigh +
                ", cargoLength=" + cargoLength +
                ", cargoWidth=" + cargoWidth +
                ", engineHorsepower=" + engineHorsepower +
                ", cityId=" + cityId +
                ", isExhibition=" + isExhibition +
                '}';
    }
}
