/*
 * Holds one filter option as a numeric id and a name; an option whose id was never set reads 0.
 */
package com.velvador.qlccar.bean.listdetails;

/**
 * @Description:筛选项
 */
public class VehicleFiltrate {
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
