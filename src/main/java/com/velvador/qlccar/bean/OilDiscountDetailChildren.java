/*
 * Holds one fuel grade of a station's detail: its name, three prices kept as text, the pump gun
 * numbers that serve it, and whether the grade is selected on screen.
 */
package com.velvador.qlccar.bean;

import java.util.List;

/**
 * @Description:油号
 */
public class OilDiscountDetailChildren {
    public String name;
    public String priceYfq;
    public String reducePriceGun;
    public String reducePriceOfficial;
    /**
     * Null until set; each OilDiscountDetailGunNos in it keeps its own selection flag, apart from
     * this grade's isCheck.
     */
    public List<OilDiscountDetailGunNos> gunNos;
    /**
     * Starts false; setCheck and isCheck read and write this field, and nothing here clears the
     * flags of other grades or guns.
     */
    public boolean isCheck;

    public String getName() {
        return name;
    }

    public String getPriceYfq() {
        return priceYfq;
    }

    public String getReducePriceGun() {
        return reducePriceGun;
    }

    public String getReducePriceOfficial() {
        return reducePriceOfficial;
    }

    public List<OilDiscountDetailGunNos> getGunNos() {
        return gunNos;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceYfq(String priceYfq) {
        this.priceYfq = priceYfq;
    }

    public void setReducePriceGun(String reducePriceGun) {
        this.reducePriceGun = reducePriceGun;
    }

    public void setReducePriceOfficial(String reducePriceOfficial) {
        this.reducePriceOfficial = reducePriceOfficial;
    }

    public void setGunNos(List<OilDiscountDetailGunNos> gunNos) {
        this.gunNos = gunNos;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
