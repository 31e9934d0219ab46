package com.velvador.qlccar.bean;

import java.util.List;

/**
 * @Description:接口返回的统一结构, result 为列表
 */
public class BaseArrayBean<T> {
    /**
     * Status code of the envelope; 200 is a handled request, 403 an expired token.
     */
    public int status;                     //状态码
    public boolean success;                //是否成功
    public String msg;                     //提示信息
    public List<T> result;                 //返回数据

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getResult() {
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

    public void setResult(List<T> result) {
        this.result = result;
    }
}
