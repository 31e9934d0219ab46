/*
 * One staff member, with an int id, name, phone and certificate name, plus a local isSelect flag
 * that starts false.
 */
package com.velvador.qlccar.bean.mine;

/**
 * @Description:员工
 */
public class StaffList {
    public int id;
    public String name;
    public String phone;
    public String companyCertificateName;
    /**
     * isSelect is not staff data; setSelect writes it and isSelect() reads it, with the getter
     * keeping the "is" prefix that the setter drops.
     */
    public boolean isSelect;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompanyCertificateName() {
        return companyCertificateName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCompanyCertificateName(String companyCertificateName) {
        this.companyCertificateName = companyCertificateName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
