package com.velvador.qlccar.bean.mine;

/**
 * @Description:合同地址提交参数 (body of api/Contract/AddAddress; id is set only when an existing
 * address is edited, so a new address is sent without one)
 */
public class SubmitNewContract {
    public Integer id;
    public int provinceId;
    public int cityId;
    public int districtId;
    public String address;

    public Integer getId() {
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

    public void setId(Integer id) {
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
