/*
 * Describes one vehicle model: its identity, displacement and energy text, an image reference, a
 * type name and a yearly price. Every field is public and mirrored by a getter and setter that run
 * no checks, so values pass through unchanged.
 */
package com.velvador.qlccar.bean.main;

/**
 * @Description:门店车型
 */
public class VehicleList {
    public int id;
    public String name;
    /**
     * Displacement is kept as text, not a number, so any unit or formatting stays with the value.
     */
    public String displacement;
    public String energyName;
    public String vehicleTypeImg;
    public String vehicleTypeName;
    /**
     * Held as a double, so fractional prices carry binary rounding, and any display has to choose
     * its own rounding.
     */
    public double yearPrice;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getEnergyName() {
        return energyName;
    }

    public String getVehicleTypeImg() {
        return vehicleTypeImg;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public double getYearPrice() {
        return yearPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setEnergyName(String energyName) {
        this.energyName = energyName;
    }

    public void setVehicleTypeImg(String vehicleTypeImg) {
        this.vehicleTypeImg = vehicleTypeImg;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public void setYearPrice(double yearPrice) {
        this.yearPrice = yearPrice;
    }
}
