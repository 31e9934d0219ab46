package com.velvador.qlccar.bean;

/**
 * @Description:接口返回的统一结构, result 为单个对象 (或字符串、布尔值)
 */
public class BaseObjectBean<T> {
    /**
     * Status code of the envelope; 200 is a handled request, 403 an expired token.
     */
    public int status;                     //状态码
    public boolean success;                //是否成功
    public String msg;                     //提示信息
    public T result;                       //返回数据

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    /**
     * The token sent with the request is no longer valid (status 403).
     */
    public boolean isCodeInvalid() {
        return status == 403;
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

    public void setResult(T result) {
        this.result = result;
    }
}
