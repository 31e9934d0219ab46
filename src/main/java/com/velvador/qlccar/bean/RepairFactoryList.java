/*
 * Holds one repair shop for a list: its name, address and contact phone, all as text. Each object
 * is a single entry of the list, and any field that was not set stays null.
 */
package com.velvador.qlccar.bean;

/**
 * @Description:维修厂
 */
public class RepairFactoryList {
    public String name;
    public String address;
    public String contactsPhone;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }
}
