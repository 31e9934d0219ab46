/*
 * Holds the full detail of one Hgc order, set field by field: its status and any notPassReason,
 * the order number, creation time and code, the vehicle with its load and cargo dimensions, the
 * shop and supplier, the payment terms, the takeDate and takeMile values, the city, and the
 * contract. Only status is numeric; every other value, amounts and measurements included, is kept
 * as text, so it must be parsed before any comparison or arithmetic, and a value that was never
 * set stays null.
 */
package com.velvador.qlccar.bean.listdetails;

/**
 * @Description:跨城订单详情
 */
public class HgcOrderDetail {
    /**
     * The only int field; an order whose status was never set reads 0, so this class alone can't
     * tell 0 apart from a missing status.
     */
    public int status;
    /**
     * Stays null unless set, whatever the status is; nothing here ties whether it is present to
     * any particular status value.
     */
    public String notPassReason;
    public String orderNo;
    public String createTime;
    public String code;
    public String vehicleNo;
    public String name;
    /**
     * The load and the three cargo dimensions are text, with no unit or format enforced here, so
     * whoever reads them must parse them.
     */
    public String ratedLoad;
    public String cargoLength;
    public String cargoWidth;
    public String cargoHeigh;
    public String shopName;
    public String address;
    public String supplierName;
    /**
     * The down payment, loan amount and staging number are held as text; nothing here checks that
     * they add up or that the staging number is a whole count.
     */
    public String downPayments;
    public String loanAmount;
    public String stagingNum;
    public String paymentMethod;
    /**
     * takeDate and takeMile are kept as given, with no date or number parsing.
     */
    public String takeDate;
    public String takeMile;
    public String cityName;
    /**
     * Held apart from vehicleNo; setting one never changes the other.
     */
    public String vehicleNoRemark;
    /**
     * contractType and contractId are independent strings; either may be null while the other is
     * set.
     */
    public String contractType;
    public String contractId;

    public int getStatus() {
        return status;
    }

    public String getNotPassReason() {
        return notPassReason;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCode() {
        return code;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getName() {
        return name;
    }

    public String getRatedLoad() {
        return ratedLoad;
    }

    public String getCargoLength() {
        return cargoLength;
    }

    public String getCargoWidth() {
        return cargoWidth;
    }

    public String getCargoHeigh() {
        return cargoHeigh;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAddress() {
        return address;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getDownPayments() {
        return downPayments;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getStagingNum() {
        return stagingNum;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getTakeDate() {
        return takeDate;
    }

    public String getTakeMile() {
        return takeMile;
    }

    public String getCityName() {
        return cityName;
    }

    public String getVehicleNoRemark() {
        return vehicleNoRemark;
    }

    public String getContractType() {
        return contractType;
    }

    public String getContractId() {
        return contractId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setNotPassReason(String notPassReason) {
        this.notPassReason = notPassReason;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRatedLoad(String ratedLoad) {
        this.ratedLoad = ratedLoad;
    }

    public void setCargoLength(String cargoLength) {
        this.cargoLength = cargoLength;
    }

    public void setCargoWidth(String cargoWidth) {
        this.cargoWidth = cargoWidth;
    }

    public void setCargoHeigh(String cargoHeigh) {
        this.cargoHeigh = cargoHeigh;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setDownPayments(String downPayments) {
        this.downPayments = downPayments;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setStagingNum(String stagingNum) {
        this.stagingNum = stagingNum;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    public void setTakeMile(String takeMile) {
        this.takeMile = takeMile;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setVehicleNoRemark(String vehicleNoRemark) {
        this.vehicleNoRemark = vehicleNoRemark;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
}
