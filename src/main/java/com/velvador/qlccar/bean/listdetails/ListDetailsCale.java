/*
 * Holds the inputs and results of the amount calculation shown on a detail view: selected days,
 * day and month rent, the no-deductible charge with its reduction and discount, service fees by
 * day and month, and the totals. The class computes nothing itself. Every field is public and also
 * has a plain getter and setter, so writes through either path change the same state. Callers
 * decide how rentMoney, serviceMoney and totalMoney relate to the prices, and unset numbers stay 0
 * while the flag stays false.
 */
package com.velvador.qlccar.bean.listdetails;

/**
 * 详情处金额计算bean
 */
public class ListDetailsCale {

    /**
     * No range check is made, so a zero or negative day count is stored as given.
     */
    public int days;//选中天数
    public double monthPrice;//月租金
    public double dayPrice;//日租金
    public double rentMoney;//租金额
    public double noDeductibleMoney;//不计免赔
    public double noDeductibleMoneyOff;//不计免赔优惠金额
    public double noDeductibleMoneyDiscount;//打折
    public double totalMoney;//合计金额

    /**
     * Under JavaBeans naming, the accessor pair isOverOneMonth/setOverOneMonth exposes this as a
     * property called overOneMonth, while the field itself keeps the is prefix; code reading by
     * field name and code reading by property name see different names for the same value.
     */
    public boolean isOverOneMonth;//是否超过一月  true超过   false未超过
    public double dayServicePrice;//服务费 日
    public double monthServicePrice;//服务费 月
    public double serviceMoney;//服务费总金额

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public double getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(double monthPrice) {
        this.monthPrice = monthPrice;
    }

    public double getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(double dayPrice) {
        this.dayPrice = dayPrice;
    }

    public double getRentMoney() {
        return rentMoney;
    }

    public void setRentMoney(double rentMoney) {
        this.rentMoney = rentMoney;
    }

    public double getNoDeductibleMoney() {
        return noDeductibleMoney;
    }

    public void setNoDeductibleMoney(double noDeductibleMoney) {
        this.noDeductibleMoney = noDeductibleMoney;
    }

    public double getNoDeductibleMoneyOff() {
        return noDeductibleMoneyOff;
    }

    public void setNoDeductibleMoneyOff(double noDeductibleMoneyOff) {
        this.noDeductibleMoneyOff = noDeductibleMoneyOff;
    }

    public double getNoDeductibleMoneyDiscount() {
        return noDeductibleMoneyDiscount;
    }

    public void setNoDeductibleMoneyDiscount(double noDeductibleMoneyDiscount) {
        this.noDeductibleMoneyDiscount = noDeductibleMoneyDiscount;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public boolean isOverOneMonth() {
        return isOverOneMonth;
    }

    public void setOverOneMonth(boolean overOneMonth) {
        isOverOneMonth = overOneMonth;
    }

    public double getDayServicePrice() {
        return dayServicePrice;
    }

    public void setDayServicePrice(double dayServicePrice) {
        this.dayServicePrice = dayServicePrice;
    }

    public double getMonthServicePrice() {
        return monthServicePrice;
    }

    public void setMonthServicePrice(double monthServicePrice) {
        this.monthServicePrice = monthServicePrice;
    }

    public double getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    @Override
    public String toString() {
        // Prints every field, with the flag first rather than in declaration order, so one string
        // shows the whole calculation state.
        return "ListDetailsCale{" +
                "isOverOneMonth=" + isOverOneMonth +
                ", days=" + days +
                ", monthPrice=" + monthPrice +
                ", dayPrice=" + dayPrice +
                ", rentMoney=" + rentMoney +
                ", noDeductibleMoney=" + noDeductibleMoney +
                ", noDeductibleMoneyOff=" + noDeductibleMoneyOff +
                ", noDeductibleMoneyDiscount=" + noDeductibleMoneyDiscount +
                ", totalMoney=" + totalMoney +
                ", dayServicePrice=" + dayServicePrice +
                ", monthServicePrice=" + monthServicePrice +
                ", serviceMoney=" + serviceMoney +
                '}';
    }
}
