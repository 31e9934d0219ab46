/*
 * One saved delivery address, with an int id, a recipient name and mobile number, and a street
 * line. Province, city and district are each held as both an int id and a name. The ids and names
 * are set separately, so nothing keeps each pair matched.
 */
package com.velvador.qlccar.bean.mine;

/**
 * @Description:收货地址
 */
public class MyAddressList {
    /**
     * An int, which matches the int deliveryAddressId that SubmitApplyInvoice sends.
     */
    public int id;
    public String name;
    public String mobileNo;
    /**
     * The region ids are ints that default to 0 when unset. GetAddressBean carries region ids as
     * text, so copying an option in needs Integer.parseInt, which throws NumberFormatException on
     * non-numeric text.
     */
    public int provinceId;
    public int cityId;
    public int districtId;
    public String provinceName;
    public String cityName;
    public String districtName;
    public String address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getAddress() {
        return address;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
