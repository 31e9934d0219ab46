/*
 * Holds the full description of one truck as public fields: naming and model strings, engine,
 * transmission and tyre data, cargo and vehicle dimensions, loads, configuration text, a price id,
 * a down payment, a shop name and address, an exhibition flag and a list of InstallmentList
 * entries. Every field has a getter and setter that only pass the value through, so the object
 * carries no logic or checks. Many values that read like numbers are stored as String here, while
 * HGCVehicleList keeps the same values as double or int, so moving data between the two needs
 * parsing or conversion. toString dumps everything, including each installment.
 */
package com.velvador.qlccar.bean.main;

import java.util.List;

public class HgcTruckDetail {

    /**
     * Defaults apply until a field is set: ints and doubles read 0, the boolean reads false, and
     * every String and the list read null, so readers should expect null text fields.
     */
    public int id;
    public String name;
    public String code;
    public String vehicleTypeName;
    /**
     * These are free-text descriptors; nothing here parses or trims them, and an empty string and
     * null stay distinct.
     */
    public String model;
    public String engineModel;
    public String energyName;
    public String transmissionModel;
    public String tyreSpecs;
    /**
     * displacement and displacementUnit are separate strings and nothing here joins them, so a
     * caller showing a value with its unit must read both and combine them.
     */
    public String displacement;
    public String displacementUnit;
    /**
     * Cargo dimensions are doubles here but ints in HGCVehicleList; narrowing to int truncates, so
     * 5.8 becomes 5.
     */
    public double cargoHeigh;
    public double cargoLength;
    public double cargoWidth;
    /**
     * ratedLoad and curbWeight are doubles, while totalMass below is a String, so any sum or
     * comparison among them needs totalMass parsed first.
     */
    public double ratedLoad;
    public double curbWeight;
    public String cargoCraft;
    public String productLine;
    public String cargoLengthTypeName;
    public String brandName;
    /**
     * standardLoadMin and standardLoadMax are two independent doubles; no code here keeps Min at
     * or below Max.
     */
    public double standardLoadMin;
    public double standardLoadMax;
    public String cabWidthName;
    public String cargoFormName;
    /**
     * cargoSquareNum is text, while HGCParameter carries int bounds cargoSquareNumMin and
     * cargoSquareNumMax; comparing the two needs a parse first, and Integer.parseInt throws
     * NumberFormatException on non-numeric text.
     */
    public String cargoSquareNum;
    public String engineBrandName;
    /**
     * engineHorsepower is a String here, a double in HGCVehicleList and an int range as
     * engineHorseMin/engineHorseMax in HGCParameter, so a value must be converted before it is
     * compared across these classes.
     */
    public String engineHorsepower;
    public String drivingForm;
    public String tyreNums;
    public String baseCollocation;
    public String choiceCollocation;
    public String industryName;
    /**
     * Mass, size and wheel base figures are raw strings, so sorting them would order them as text,
     * putting "10" before "9".
     */
    public String totalMass;
    public String vehicleHeigh;
    public String vehicleLength;
    public String vehicleWidth;
    public String wheelBase;
    /**
     * priceId is an int that defaults to 0, with the same name and type as in HGCVehicleList.
     */
    public int priceId;
    /**
     * downPayments is a String here but a double in HGCVehicleList, so copying between the two
     * needs formatting one way and parsing the other.
     */
    public String downPayments;
    public String shopName;
    public String address;
    public boolean isExhibition;
    /**
     * Elements are InstallmentList objects; the field may be null, and the setter stores whatever
     * list reference it is given.
     */
    public List<InstallmentList> installmentList;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getEngineModel() {
        return engineModel;
    }

    public void setEngineModel(String engineModel) {
        this.engineModel = engineModel;
    }

    public String getEnergyName() {
        return energyName;
    }

    public void setEnergyName(String energyName) {
        this.energyName = energyName;
    }

    public String getTransmissionModel() {
        return transmissionModel;
    }

    public void setTransmissionModel(String transmissionModel) {
        this.transmissionModel = transmissionModel;
    }

    public String getTyreSpecs() {
        return tyreSpecs;
    }

    public void setTyreSpecs(String tyreSpecs) {
        this.tyreSpecs = tyreSpecs;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getDisplacementUnit() {
        return displacementUnit;
    }

    public void setDisplacementUnit(String displacementUnit) {
        this.displacementUnit = displacementUnit;
    }

    /**
     * The getters and setters return and store the field values unchanged; because the fields are
     * public, writing them directly bypasses these methods with the same effect.
     */
    public double getCargoHeigh() {
        return cargoHeigh;
    }

    public void setCargoHeigh(double cargoHeigh) {
        this.cargoHeigh = cargoHeigh;
    }

    public double getCargoLength() {
        return cargoLength;
    }

    public void setCargoLength(double cargoLength) {
        this.cargoLength = cargoLength;
    }

    public double getCargoWidth() {
        return cargoWidth;
    }

    public void setCargoWidth(double cargoWidth) {
        this.cargoWidth = cargoWidth;
    }

    public double getRatedLoad() {
        return ratedLoad;
    }

    public void setRatedLoad(double ratedLoad) {
        this.ratedLoad = ratedLoad;
    }

    public double getCurbWeight() {
        return curbWeight;
    }

    public void setCurbWeight(double curbWeight) {
        this.curbWeight = curbWeight;
    }

    public String getCargoCraft() {
        return cargoCraft;
    }

    public void setCargoCraft(String cargoCraft) {
        this.cargoCraft = cargoCraft;
    }

    public String getProductLine() {
        return productLine;
    }

    public void setProductLine(String productLine) {
        this.productLine = productLine;
    }

    public String getCargoLengthTypeName() {
        return cargoLengthTypeName;
    }

    public void setCargoLengthTypeName(String cargoLengthTypeName) {
        this.cargoLengthTypeName = cargoLengthTypeName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public double getStandardLoadMin() {
        return standardLoadMin;
    }

    public void setStandardLoadMin(double standardLoadMin) {
        this.standardLoadMin = standardLoadMin;
    }

    public double getStandardLoadMax() {
        return standardLoadMax;
    }

    public void setStandardLoadMax(double standardLoadMax) {
        this.standardLoadMax = standardLoadMax;
    }

    public String getCabWidthName() {
        return cabWidthName;
    }

    public void setCabWidthName(String cabWidthName) {
        this.cabWidthName = cabWidthName;
    }

    public String getCargoFormName() {
        return cargoFormName;
    }

    public void setCargoFormName(String cargoFormName) {
        this.cargoFormName = cargoFormName;
    }

    public String getCargoSquareNum() {
        return cargoSquareNum;
    }

    public void setCargoSquareNum(String cargoSquareNum) {
        this.cargoSquareNum = cargoSquareNum;
    }

    public String getEngineBrandName() {
        return engineBrandName;
    }

    public void setEngineBrandName(String engineBrandName) {
        this.engineBrandName = engineBrandName;
    }

    public String getEngineHorsepower() {
        return engineHorsepower;
    }

    public void setEngineHorsepower(String engineHorsepower) {
        this.engineHorsepower = engineHorsepower;
    }

    public String getDrivingForm() {
        return drivingForm;
    }

    public void setDrivingForm(String drivingForm) {
        this.drivingForm = drivingForm;
    }

    public String getTyreNums() {
        return tyreNums;
    }

    public void setTyreNums(String tyreNums) {
        this.tyreNums = tyreNums;
    }

    public String getBaseCollocation() {
        return baseCollocation;
    }

    public void setBaseCollocation(String baseCollocation) {
        this.baseCollocation = baseCollocation;
    }

    public String getChoiceCollocation() {
        return choiceCollocation;
    }

    public void setChoiceCollocation(String choiceCollocation) {
        this.choiceCollocation = choiceCollocation;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getTotalMass() {
        return totalMass;
    }

    public void setTotalMass(String totalMass) {
        this.totalMass = totalMass;
    }

    public String getVehicleHeigh() {
        return vehicleHeigh;
    }

    public void setVehicleHeigh(String vehicleHeigh) {
        this.vehicleHeigh = vehicleHeigh;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getVehicleWidth() {
        return vehicleWidth;
    }

    public void setVehicleWidth(String vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    public String getWheelBase() {
        return wheelBase;
    }

    public void setWheelBase(String wheelBase) {
        this.wheelBase = wheelBase;
    }

    public int getPriceId() {
        return priceId;
    }

    public void setPriceId(int priceId) {
        this.priceId = priceId;
    }

    public String getDownPayments() {
        return downPayments;
    }

    public void setDownPayments(String downPayments) {
        this.downPayments = downPayments;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Named like a JavaBeans boolean accessor, so introspection reports a property called
     * exhibition, while the public field itself is isExhibition.
     */
    public boolean isExhibition() {
        return isExhibition;
    }

    public void setExhibition(boolean exhibition) {
        isExhibition = exhibition;
    }

    /**
     * Returns the stored list reference itself with no copy made here, so changes a caller makes
     * to the returned list show up in this object.
     */
    public List<InstallmentList> getInstallmentList() {
        return installmentList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through this object; passing null leaves the field null.
     */
    public void setInstallmentList(List<InstallmentList> installmentList) {
        this.installmentList = installmentList;
    }


    @Override
    public String toString() {
        // Concatenates all fields with the strings single-quoted; installmentList is appended
        // through its own toString, which for the standard List types prints each element's
        // InstallmentList text in brackets, or null when the list is unset. isExhibition comes
        // last, after the list, rather than in declaration order.
        return "HgcTruckDetail{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", vehicleTypeName='" + vehicleTypeName + '\'' +
                ", model='" + model + '\'' +
                ", engineModel='" + engineModel + '\'' +
                ", energyName='" + energyName + '\'' +
                ", transmissionModel='" + transmissionModel + '\'' +
                ", tyreSpecs='" + tyreSpecs + '\'' +
                ", displacement='" + displacement + '\'' +
                ", displacementUnit='" + displacementUnit + '\'' +
                ", cargoHeigh=" + cargoHeigh +
                ", cargoLength=" + cargoLength +
                ", cargoWidth=" + cargoWidth +
                ", ratedLoad=" + ratedLoad +
                ", curbWeight=" + curbWeight +
                ", cargoCraft='" + cargoCraft + '\'' +
                ", productLine='" + productLine + '\'' +
                ", cargoLengthTypeName='" + cargoLengthTypeName + '\'' +
                ", brandName='" + brandName + '\'' +
                ", standardLoadMin=" + standardLoadMin +
                ", standardLoadMax=" + standardLoadMax +
                ", cabWidthName='" + cabWidthName + '\'' +
                ", cargoFormName='" + cargoFormName + '\'' +
                ", cargoSquareNum='" + cargoSquareNum + '\'' +
                ", engineBrandName='" + engineBrandName + '\'' +
                ", engineHorsepower='" + engineHorsepower + '\'' +
                ", drivingForm='" + drivingForm + '\'' +
                ", tyreNums='" + tyreNums + '\'' +
                ", baseCollocation='" + baseCollocation + '\'' +
                ", choiceCollocation='" + choiceCollocation + '\'' +
                ", industryName='" + industryName + '\'' +
                ", totalMass='" + totalMass + '\'' +
                ", vehicleHeigh='" + vehicleHeigh + '\'' +
                ", vehicleLength='" + vehicleLength + '\'' +
                ", vehicleWidth='" + vehicleWidth + '\'' +
                ", wheelBase='" + wheelBase + '\'' +
                ", priceId=" + priceId +
                ", downPayments='" + downPayments + '\'' +
                ", shopName='" + shopName + '\'' +
                ", address='" + address + '\'' +
                ", installmentList=" + installmentList +
                ", isExhibition=" + isExhibition +
                '}';
    }
}
