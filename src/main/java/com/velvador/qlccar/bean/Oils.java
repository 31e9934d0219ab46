/*
 * Groups a name with a list of OilDiscountDetailChildren entries; both fields stay null until they
 * are set.
 */
package com.velvador.qlccar.bean;

import java.util.List;

public class Oils {
    public List<OilDiscountDetailChildren> children;

    public String name;

    /**
     * Returns the stored list itself, so edits made through it show in this object.
     */
    public List<OilDiscountDetailChildren> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public void setChildren(List<OilDiscountDetailChildren> children) {
        this.children = children;
    }

    public void setName(String name) {
        this.name = name;
    }
}
