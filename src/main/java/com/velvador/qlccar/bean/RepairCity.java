/*
 * Holds one repair-service city as a numeric id and a name; an id that was never set reads 0.
 */
package com.velvador.qlccar.bean;

/**
 * @Description:维修城市
 */
public class RepairCity {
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
