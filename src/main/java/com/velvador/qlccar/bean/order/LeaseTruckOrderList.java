/*
 * Holds one row of a vehicle rental order list: identity and plate, rental period and time
 * strings, money fields, and flags for the pickup, early-withdrawal and renewal actions. Each
 * field is public with a getter and setter that pass the value through unchanged. Nothing here
 * validates, formats or derives one field from another, so consistency between related fields
 * rests with whatever fills the object.
 */
package com.velvador.qlccar.bean.order;

/**
 * @Description:租车订单列表条目
 */
public class LeaseTruckOrderList {
    public String customerNo;              //手机号
    public int id;                         //订单ID
    public String orderNo;                 //订单号
    public String name;                    //租车车辆型号
    /**
     * isShowBreak only controls whether the pickup-or-refuse buttons appear; it is set separately
     * from isCanBreak, and neither implies the other.
     */
    public boolean isShowBreak;            //是否显示 提车或拒绝按钮
    public int status;                     //订单状态
    public String statusName;              //状态名字
    public String vehicleNo;               //车牌号
    /**
     * Times are kept as strings in whatever format they arrive in; nothing here parses them, so
     * comparing endTime with startTime or breakTime needs parsing first.
     */
    public String endTime;                 //租车结束时间
    public String displacement;            //车排量
    public String breakTime;               //预撤车时间
    /**
     * isCanBreak and isCanRelet say whether an action is allowed, while isShowRelet says whether
     * its button is shown; since no code links them, a row can be allowed but hidden or shown but
     * not allowed.
     */
    public boolean isCanBreak;             //是否可以预撤车
    public boolean isCanRelet;             //是否可以续租
    public boolean isShowRelet;            //是否显示续租按钮
    public String reletTime;               //续租时间
    public String startTime;               //租车开始时间
    /**
     * totalCount is a string even though it holds a count, so summing across rows means parsing
     * each value.
     */
    public String totalCount;             //总数量 支付的车子数量
    /**
     * otherReturnShopId and isOtherShopReturn hold the same fact twice, once as a shop id where 0
     * means no and once as a boolean; setOtherReturnShopId(5) leaves isOtherShopReturn false
     * unless setOtherShopReturn(true) is also called.
     */
    public int otherReturnShopId;          //是否是其他门店还车  0否  >0是（门店ID）
    public boolean isOtherShopReturn;      //是否是其他门店还车
    public String vehicleTypeImg;          //租车图片
    public String stagingMethod;           //幅度
    public String days;                    //租赁期限
    public String deposit;                 //保证金
    /**
     * totalAmount is a double while deposit is a string, so they cannot be added directly; as
     * binary floating point, a value like 0.1 is held only approximately and should be formatted
     * before display.
     */
    public double totalAmount;             //支付价格
    public String rowNum;                  //编号

    public String getBreakTime() {
        return breakTime;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getDays() {
        return days;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOtherReturnShopId() {
        return otherReturnShopId;
    }

    public String getReletTime() {
        return reletTime;
    }

    public String getRowNum() {
        return rowNum;
    }

    public String getStagingMethod() {
        return stagingMethod;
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

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleTypeImg() {
        return vehicleTypeImg;
    }

    /**
     * The boolean setters drop the is prefix (setCanBreak writes isCanBreak), so bean properties
     * are named canBreak, canRelet, otherShopReturn, showBreak and showRelet rather than the field
     * names.
     */
    public boolean isCanBreak() {
        return isCanBreak;
    }

    public boolean isCanRelet() {
        return isCanRelet;
    }

    public boolean isOtherShopReturn() {
        return isOtherShopReturn;
    }

    public boolean isShowBreak() {
        return isShowBreak;
    }

    public boolean isShowRelet() {
        return isShowRelet;
    }

    public void setBreakTime(String breakTime) {
        this.breakTime = breakTime;
    }

    public void setCanBreak(boolean canBreak) {
        isCanBreak = canBreak;
    }

    public void setCanRelet(boolean canRelet) {
        isCanRelet = canRelet;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOtherReturnShopId(int otherReturnShopId) {
        this.otherReturnShopId = otherReturnShopId;
    }

    public void setOtherShopReturn(boolean otherShopReturn) {
        isOtherShopReturn = otherShopReturn;
    }

    public void setReletTime(String reletTime) {
        this.reletTime = reletTime;
    }

    public void setRowNum(String rowNum) {
        this.rowNum = rowNum;
    }

    public void setShowBreak(boolean showBreak) {
        isShowBreak = showBreak;
    }

    public void setShowRelet(boolean showRelet) {
        isShowRelet = showRelet;
    }

    public void setStagingMethod(String stagingMethod) {
        this.stagingMethod = stagingMethod;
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

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleTypeImg(String vehicleTypeImg) {
        this.vehicleTypeImg = vehicleTypeImg;
    }
}
