/*
 * Holds one order's deposit record as flat public fields, each with a matching getter and setter:
 * amounts, times, store, bank and card, vehicle, and counts of unhandled items. No method checks
 * or derives anything. Each setter stores its argument and each getter returns the field, so
 * values stay exactly as supplied. Unset fields keep Java defaults of null, 0 or 0.0. Because the
 * fields are public, code can also write them directly and bypass the setters.
 */
package com.velvador.qlccar.bean;

public class RefundDeposit {

    public String address;//费用领取地址

    public String bank;

    public String billNo;

    /**
     * Times and days are kept as text, not numbers, so sorting or comparing them needs parsing
     * first; as strings "9" sorts after "10".
     */
    public String breakTime;

    public String cardNo;

    public String createTime;

    public String days;

    /**
     * A double, so decimal amounts may not be exact; 0.1 + 0.2 yields 0.30000000000000004, which
     * matters when deposits are summed or compared.
     */
    public double deposit;

    /**
     * Kept as text; parse it before doing any arithmetic with it.
     */
    public String displacement;//发动机排量

    public String endTime;

    public String name;//车辆名称

    public String orderNo;

    public String reletTime;

    public String shopName;

    public String startTime;

    /**
     * Numeric status paired with statusName below; nothing here keeps the two consistent, so set
     * both together.
     */
    public int status;

    public String statusName;

    public String storeId;

    /**
     * These counts, like unHandlePoints below, default to 0 when unset, so a missing value reads
     * the same as nothing pending.
     */
    public int unHandleFine;//未处理罚款条数

    public int unHandleNum;//未处理违章条数

    public int unHandlePoints;

    /**
     * The same double rounding as deposit applies when this amount is added to or compared with
     * it.
     */
    public double unPayMoney;//待缴费用

    public String vehicleNo;//车牌号

    public String vehicleTypeImg;

    public String getAddress() {
        return address;
    }

    public String getBank() {
        return bank;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBreakTime() {
        return breakTime;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDays() {
        return days;
    }

    public double getDeposit() {
        return deposit;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReletTime() {
        return reletTime;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getUnHandleFine() {
        return unHandleFine;
    }

    public int getUnHandleNum() {
        return unHandleNum;
    }

    public int getUnHandlePoints() {
        return unHandlePoints;
    }

    public double getUnPayMoney() {
        return unPayMoney;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleTypeImg() {
        return vehicleTypeImg;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBreakTime(String breakTime) {
        this.breakTime = breakTime;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReletTime(String reletTime) {
        this.reletTime = reletTime;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUnHandleFine(int unHandleFine) {
        this.unHandleFine = unHandleFine;
    }

    public void setUnHandleNum(int unHandleNum) {
        this.unHandleNum = unHandleNum;
    }

    public void setUnHandlePoints(int unHandlePoints) {
        this.unHandlePoints = unHandlePoints;
    }

    public void setUnPayMoney(double unPayMoney) {
        this.unPayMoney = unPayMoney;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleTypeImg(String vehicleTypeImg) {
        this.vehicleTypeImg = vehicleTypeImg;
    }
}
