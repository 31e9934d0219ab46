/*
 * Has the same status, success and message fields as BaseObjectBean, but result is a primitive
 * boolean, so an absent result reads false instead of null.
 */
package com.velvador.qlccar.bean;

/**
 * @Description:个人认证状态查询结果, result 为是否已认证
 */
public class CheckPersonalAuthObjectBean {
    /**
     * There is no isCodeInvalid here, so a 403 must be checked on status directly.
     */
    public int status;
    public boolean success;
    public String msg;
    public boolean result;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
