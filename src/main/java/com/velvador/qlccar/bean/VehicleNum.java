/*
 * Holds one plate-number option as a numeric id and its name; an id that was never set reads 0.
 */
package com.velvador.qlccar.bean;

/**
 * @Description:车牌号选项
 */
public class VehicleNum {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
