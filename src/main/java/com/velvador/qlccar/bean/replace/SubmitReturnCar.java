/*
 * Holds an amount, customer and order numbers and a return time, with accessors that only read or
 * write the public fields.
 */
package com.velvador.qlccar.bean.replace;

public class SubmitReturnCar {
    public double breakMoney;
    public String customerNo;
    public String orderNo;
    /**
     * The return time is a raw string, so its format is not checked here.
     */
    public String returnTime;

    public double getBreakMoney() {
        return breakMoney;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setBreakMoney(double breakMoney) {
        this.breakMoney = breakMoney;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }
}
