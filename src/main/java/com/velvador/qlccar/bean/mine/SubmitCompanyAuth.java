/*
 * The request body for company certification: a code, company name, legal person, registration
 * number and idStr. All are text and stored as given. No field is validated, so empty or null
 * values pass straight through.
 */
package com.velvador.qlccar.bean.mine;

/**
 * @Description:企业认证提交参数 (body of api/Customer/AddCompanyInfo; code is the value the licence
 * upload returned, idStr the enterprise id as text)
 */
public class SubmitCompanyAuth {
    public String code;
    public String companyName;
    public String legalPerson;
    public String registerNo;
    /**
     * idStr is text although other ids in these beans are ints, so a numeric id has to be turned
     * into a string, e.g. String.valueOf(42) gives "42", before it is set.
     */
    public String idStr;

    public String getCode() {
        return code;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setRegisterNo(String registerNo) {
        this.registerNo = registerNo;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }
}
