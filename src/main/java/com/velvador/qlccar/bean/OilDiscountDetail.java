/*
 * Holds one station's discount detail: its name, address, a small logo reference and the list of
 * fuel kinds it offers, each an OilDiscountDetailOils carrying its own selection flag.
 */
package com.velvador.qlccar.bean;

import java.util.List;

/**
 * @Description:油站优惠详情
 */
public class OilDiscountDetail {
    public String gasName;
    public String gasAddess;
    public String gasLogoSmall;
    /**
     * Null until setOils is called; getOils hands back this same list, so changes made to it show
     * in this object.
     */
    public List<OilDiscountDetailOils> oils;

    public String getGasName() {
        return gasName;
    }

    public String getGasAddess() {
        return gasAddess;
    }

    public String getGasLogoSmall() {
        return gasLogoSmall;
    }

    public List<OilDiscountDetailOils> getOils() {
        return oils;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }

    public void setGasAddess(String gasAddess) {
        this.gasAddess = gasAddess;
    }

    public void setGasLogoSmall(String gasLogoSmall) {
        this.gasLogoSmall = gasLogoSmall;
    }

    public void setOils(List<OilDiscountDetailOils> oils) {
        this.oils = oils;
    }
}
