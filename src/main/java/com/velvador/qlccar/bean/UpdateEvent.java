/*
 * Carries one flag, isUpdate, defaulting to false until setUpdate is called.
 */
package com.velvador.qlccar.bean;

public class UpdateEvent {

    public boolean isUpdate;

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
