/*
 * Holds one row of a truck order list: ids and order number, supplier and goods display text,
 * cargo dimensions and financing amounts as strings, a numeric status with its own display name,
 * and flags that decide which schedule and payment actions appear. Fields are public, and each
 * getter or setter reads or writes its field directly with no checks or conversion. Direct field
 * access and accessor calls therefore see the same state, and keeping related fields consistent
 * rests with whoever fills the object.
 */
package com.velvador.qlccar.bean.order;

/**
 *
 * @Description:订单列表返回
 */
public class HgcTruckOrderList {
   public int companyId;
   public String supplierName;      //商家
   public int id;                   //订单id
   public String orderNo;           //订单号
   public String img;               //商品图片
   public String name;              //车名
   public String statusName;        //状态名字
   /**
    * status and statusName are stored independently, and setStatus does not touch statusName, so
    * whoever fills the row must set both together or the shown name can disagree with the code.
    */
   public int status;               //0取消订单 1等待审核 2等待付款 3等待发货  4物流中 5已到店   6已交车  7等待结算首付款 8等待支付  9审核通过 10审核拒绝 11等待结算尾款 12等待完结 13完结
   /**
    * Dimensions and money amounts are strings, so any comparison or arithmetic needs parsing
    * first; an unset one is null, not zero or an empty string.
    */
   public String cargoLength;       //货箱长
   public String cargoWidth;        //货箱宽
   public String cargoHeigh;        //货箱高
   public String stagingNum;        //分期数
   public String firstMoney;        //首付
   public String deposit;           //保证金
   public String downPayments;      //首付金额
   public String ratedLoad;               //额定载重
   /**
    * Per its comment the meaning is inverted: isAdopt() returning true means the supplier refused,
    * so a check like if (isAdopt()) takes the refusal branch.
    */
   public boolean adopt;                   //商家拒绝还是通过   false通过   true拒绝
   /**
    * These flags have is-prefixed field names but accessors such as
    * isShowSchedule/setShowSchedule, which under JavaBeans naming form properties named
    * showSchedule, showPayDeposit and showPayRemain; anything matching by field name sees the
    * is-prefixed names instead. All start false, so the actions stay hidden until set.
    */
   public boolean isShowSchedule;         //是否显示进度
   public boolean isShowPayDeposit;       //是否显示支付保证金按钮
   public boolean isShowPayRemain;        //是否显示支付尾款按钮

    public String getCargoHeigh() {
        return cargoHeigh;
    }

    public String getCargoLength() {
        return cargoLength;
    }

    public String getCargoWidth() {
        return cargoWidth;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getDownPayments() {
        return downPayments;
    }

    public String getFirstMoney() {
        return firstMoney;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRatedLoad() {
        return ratedLoad;
    }

    public String getStagingNum() {
        return stagingNum;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public boolean isAdopt() {
        return adopt;
    }

    public boolean isShowPayDeposit() {
        return isShowPayDeposit;
    }

    public boolean isShowPayRemain() {
        return isShowPayRemain;
    }

    public boolean isShowSchedule() {
        return isShowSchedule;
    }

    public void setAdopt(boolean adopt) {
        this.adopt = adopt;
    }

    public void setCargoHeigh(String cargoHeigh) {
        this.cargoHeigh = cargoHeigh;
    }

    public void setCargoLength(String cargoLength) {
        this.cargoLength = cargoLength;
    }

    public void setCargoWidth(String cargoWidth) {
        this.cargoWidth = cargoWidth;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setDownPayments(String downPayments) {
        this.downPayments = downPayments;
    }

    public void setFirstMoney(String firstMoney) {
        this.firstMoney = firstMoney;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRatedLoad(String ratedLoad) {
        this.ratedLoad = ratedLoad;
    }

    public void setShowPayDeposit(boolean showPayDeposit) {
        isShowPayDeposit = showPayDeposit;
    }

    public void setShowPayRemain(boolean showPayRemain) {
        isShowPayRemain = showPayRemain;
    }

    public void setShowSchedule(boolean showSchedule) {
        isShowSchedule = showSchedule;
    }

    public void setStagingNum(String stagingNum) {
        this.stagingNum = stagingNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
