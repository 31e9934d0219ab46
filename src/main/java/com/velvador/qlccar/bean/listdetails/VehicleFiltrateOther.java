/*
 * Holds one range filter option: a name with an int minimum and maximum. Both bounds read 0 when
 * unset, and nothing here checks that minNum does not exceed maxNum.
 */
package com.velvador.qlccar.bean.listdetails;

/**
 * @Description:区间筛选项
 */
public class VehicleFiltrateOther {
    public String name;
    public int minNum;
    public int maxNum;

    public String getName() {
        return name;
    }

    public int getMinNum() {
        return minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }
}
