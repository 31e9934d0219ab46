/*
 * A company as an int id and a name, read and written through public fields or plain accessors.
 */
package com.velvador.qlccar.bean.mine;

/**
 * @Description:邀请码对应的企业
 */
public class JoinCompanyMsg {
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
