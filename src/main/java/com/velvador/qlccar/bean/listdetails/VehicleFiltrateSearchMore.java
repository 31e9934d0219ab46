/*
 * Groups the option lists for the extended vehicle filter: brand, cab width, cargo area, chassis
 * price, container size, engine, horsepower, industry and standard load. Five lists hold
 * VehicleFiltrate items and four hold VehicleFiltrateOther items. Each list is a public field with
 * a getter and setter and is null until set.
 */
package com.velvador.qlccar.bean.listdetails;

import java.util.List;

/**
 * 筛选更多
 */
public class VehicleFiltrateSearchMore {


    /**
     * Setters keep the list reference they are given without copying, and getters hand back that
     * same list, so changes made through any holder of the reference show up here.
     */
    public List<VehicleFiltrate> brand;
    public List<VehicleFiltrate> cabWidth;
    /**
     * cargoSequareNum, chassisPrice, engineHoursePower and standardLoadNum use
     * VehicleFiltrateOther rather than VehicleFiltrate, so code that walks all the filters has to
     * handle both element types.
     */
    public List<VehicleFiltrateOther> cargoSequareNum;
    public List<VehicleFiltrateOther> chassisPrice;
    public List<VehicleFiltrate> containerSize;
    public List<VehicleFiltrate> engine;
    public List<VehicleFiltrateOther> engineHoursePower;
    public List<VehicleFiltrate> industry; //行业
    public List<VehicleFiltrateOther> standardLoadNum;

    public List<VehicleFiltrate> getBrand() {
        return brand;
    }

    public void setBrand(List<VehicleFiltrate> brand) {
        this.brand = brand;
    }

    public List<VehicleFiltrate> getCabWidth() {
        return cabWidth;
    }

    public void setCabWidth(List<VehicleFiltrate> cabWidth) {
        this.cabWidth = cabWidth;
    }

    public List<VehicleFiltrateOther> getCargoSequareNum() {
        return cargoSequareNum;
    }

    public void setCargoSequareNum(List<VehicleFiltrateOther> cargoSequareNum) {
        this.cargoSequareNum = cargoSequareNum;
    }

    public List<VehicleFiltrateOther> getChassisPrice() {
        return chassisPrice;
    }

    public void setChassisPrice(List<VehicleFiltrateOther> chassisPrice) {
        this.chassisPrice = chassisPrice;
    }

    public List<VehicleFiltrate> getContainerSize() {
        return containerSize;
    }

    public void setContainerSize(List<VehicleFiltrate> containerSize) {
        this.containerSize = containerSize;
    }

    public List<VehicleFiltrate> getEngine() {
        return engine;
    }

    public void setEngine(List<VehicleFiltrate> engine) {
        this.engine = engine;
    }

    public List<VehicleFiltrateOther> getEngineHoursePower() {
        return engineHoursePower;
    }

    public void setEngineHoursePower(List<VehicleFiltrateOther> engineHoursePower) {
        this.engineHoursePower = engineHoursePower;
    }

    public List<VehicleFiltrate> getIndustry() {
        return industry;
    }

    public void setIndustry(List<VehicleFiltrate> industry) {
        this.industry = industry;
    }

    public List<VehicleFiltrateOther> getStandardLoadNum() {
        return standardLoadNum;
    }

    public void setStandardLoadNum(List<VehicleFiltrateOther> standardLoadNum) {
        this.standardLoadNum = standardLoadNum;
    }

}
