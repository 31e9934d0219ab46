/*
 * A stored contract address: its own id, a province, city and district id, and a free-text address
 * line. It implements Serializable, so instances can go through Java serialization while their
 * public fields stay directly writable.
 */
package com.velvador.qlccar.bean.mine;

import java.io.Serializable;

/**
 * @Description:合同地址
 */
public class ContractAddress implements Serializable {
    public int id;
    /**
     * The three region ids are ints, so an unset one reads as 0 rather than null.
     */
    public int provinceId;
    public int cityId;
    public int districtId;
    public String address;

    public int getId() {
        return id;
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

    public String getAddress() {
        return address;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setAddress(String address) {
        this.address = address;
    }
}
