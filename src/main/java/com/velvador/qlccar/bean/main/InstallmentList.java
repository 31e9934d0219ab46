/*
 * Pairs a double price with a month held as text, each with a pass-through getter and setter;
 * HgcTruckDetail keeps a list of these, and toString prints both values.
 */
package com.velvador.qlccar.bean.main;

public class InstallmentList {

    public double price;
    public String month;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public String toString() {
        return "InstallmentList{" +
                "price=" + price +
                ", month='" + month + '\'' +
                '}';
    }
}
