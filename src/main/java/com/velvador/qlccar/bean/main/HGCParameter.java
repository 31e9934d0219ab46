/*
 * Holds fourteen int values as public fields: a type id, a display index, a brand id, a cab value,
 * an engine brand id, an industry id and Min/Max pairs for load, engine horse, cargo square number
 * and market chassis price. Each field has a getter and a setter that pass the value through
 * unchanged, so the class carries no logic of its own. An unset field reads 0, and toString
 * renders every field on one line.
 */
package com.velvador.qlccar.bean.main;

public class HGCParameter {

 //   车身类型Id

   public int typeId;

//    排序
    public int displayIndex;

//    品牌ID
    public int brandId;

//    驾驶室高 低顶
    public int cabWidth;


    /**
     * These ids are plain ints with no lookup in this class; an id that was never set stays 0,
     * which cannot be told apart from an explicit 0.
     */
    public int engineBrandId;
    public int industryId;
    /**
     * loadMin and loadMax, like the other Min/Max pairs below, are independent fields: no setter
     * checks that a Min stays at or below its Max, so a caller can store Min 10 with Max 5.
     */
    public int loadMin;
    public int loadMax;
    public int engineHorseMin;
    public int engineHorseMax;
    public int cargoSquareNumMin;
    public int cargoSquareNumMax;
    public int marketChassisPriceMin;

    /**
     * The accessors read and write the public fields directly, so assigning a field and calling
     * its setter have the same effect, and neither path has side effects.
     */
    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getDisplayIndex() {
        return displayIndex;
    }

    public void setDisplayIndex(int displayIndex) {
        this.displayIndex = displayIndex;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getCabWidth() {
        return cabWidth;
    }

    public void setCabWidth(int cabWidth) {
        this.cabWidth = cabWidth;
    }

    public int getEngineBrandId() {
        return engineBrandId;
    }

    public void setEngineBrandId(int engineBrandId) {
        this.engineBrandId = engineBrandId;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public int getLoadMin() {
        return loadMin;
    }

    public void setLoadMin(int loadMin) {
        this.loadMin = loadMin;
    }

    public int getLoadMax() {
        return loadMax;
    }

    public void setLoadMax(int loadMax) {
        this.loadMax = loadMax;
    }

    public int getEngineHorseMin() {
        return engineHorseMin;
    }

    public void setEngineHorseMin(int engineHorseMin) {
        this.engineHorseMin = engineHorseMin;
    }

    public int getEngineHorseMax() {
        return engineHorseMax;
    }

    public void setEngineHorseMax(int engineHorseMax) {
        this.engineHorseMax = engineHorseMax;
    }

    public int getCargoSquareNumMin() {
        return cargoSquareNumMin;
    }

    public void setCargoSquareNumMin(int cargoSquareNumMin) {
        this.cargoSquareNumMin = cargoSquareNumMin;
    }

    public int getCargoSquareNumMax() {
        return cargoSquareNumMax;
    }

    public void setCargoSquareNumMax(int cargoSquareNumMax) {
        this.cargoSquareNumMax = cargoSquareNumMax;
    }

    public int getMarketChassisPriceMin() {
        return marketChassisPriceMin;
    }

    public void setMarketChassisPriceMin(int marketChassisPriceMin) {
        this.marketChassisPriceMin = marketChassisPriceMin;
    }

    public int getMarketChassisPriceMax() {
        return marketChassisPriceMax;
    }

    public void setMarketChassisPriceMax(int marketChassisPriceMax) {
        this.marketChassisPriceMax = marketChassisPriceMax;
    }

    /**
     * This field is declared after its accessors; Java resolves fields regardless of where they
     * appear, so the getter and setter above work and toString still lists it last.
     */
    public int marketChassisPriceMax;

    @Override
    public String toString() {
        // Joins the fields by string concatenation in declaration order, with the price Max last;
        // every value is an int, so no entry can print as null, and a fresh object prints 0 for
        // each field.
        return "HGCParameter{" +
                "typeId=" + typeId +
                ", displayIndex=" + displayIndex +
                ", brandId=" + brandId +
                ", cabWidth=" + cabWidth +
                ", engineBrandId=" + engineBrandId +
                ", industryId=" + industryId +
                ", loadMin=" + loadMin +
                ", loadMax=" + loadMax +
                ", engineHorseMin=" + engineHorseMin +
                ", engineHorseMax=" + engineHorseMax +
                ", cargoSquareNumMin=" + cargoSquareNumMin +
                ", cargoSquareNumMax=" + cargoSquareNumMax +
                ", marketChassisPriceMin=" + marketChassisPriceMin +
                ", marketChassisPriceMax=" + marketChassisPriceMax +
                '}';
    }
}
