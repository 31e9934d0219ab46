/*
 * Carries one flag, isUpdate, that callers set and read through accessors.
 */
package com.velvador.qlccar.bean;

public class OilRefreshEvent {

    public boolean isUpdate;

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
