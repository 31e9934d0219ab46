package com.velvador.qlccar.bean;

import java.util.List;

/**
 * @Description:油品种类
 */
public class OilDiscountDetailOils {
    public String name;
    public List<OilDiscountDetailChildren> children;
    public boolean isCheck;

    public String getName() {
        return name;
    }

    public List<OilDiscountDetailChildren> getChildren() {
        return children;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChildren(List<OilDiscountDetailChildren> children) {
        this.children = children;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
