/*
 * Holds the reply to a customer-nature update: a numeric status, a success flag and a message. A
 * reply whose fields were never set reads 0, false and null.
 */
package com.velvador.qlccar.bean;

/**
 * @Description:修改客户性质的返回结果
 */
public class UpdateUserNatureObjectBean {
    public int status;
    public boolean success;
    public String msg;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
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
}
