/*
 * Holds a day count and a money amount as a plain mutable pair, readable through the public fields
 * or the accessors.
 */
package com.velvador.qlccar.bean.replace;

public class BreakCale {
    public int days;
    public double money;

    public int getDays() {
        return days;
    }

    public double getMoney() {
        return money;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
