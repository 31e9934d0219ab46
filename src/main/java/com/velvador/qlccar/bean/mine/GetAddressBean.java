/*
 * One region option as a text id and name; other address beans store region ids as ints, so
 * copying one across needs conversion.
 */
package com.velvador.qlccar.bean.mine;

/**
 * @Description:省市区
 */
public class GetAddressBean {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
