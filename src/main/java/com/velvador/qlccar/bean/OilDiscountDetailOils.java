package com.velvador.qlccar.bean;

/**
 * @Description:油品种类 (the server's Oils, name and children, with the on-screen selection)
 */
public class OilDiscountDetailOils extends Oils {
    public boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
