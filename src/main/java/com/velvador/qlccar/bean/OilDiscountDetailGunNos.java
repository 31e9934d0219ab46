/*
 * Holds one pump gun number and whether it is selected; the flag starts false until setCheck
 * changes it.
 */
package com.velvador.qlccar.bean;

/**
 * @Description:油枪号
 */
public class OilDiscountDetailGunNos {
    public String name;
    public boolean isCheck;

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
