/*
 * Carries one update check result: the change text, where to download, the version text and a flag
 * saying whether an update is needed.
 */
package com.velvador.qlccar.bean;

/**
 * @Description:版本更新信息
 */
public class AppUpdate {
    public String content;
    public String downloadUrl;
    public String ver;
    public boolean isNeedUpdate;

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVer() {
        return ver;
    }

    public boolean getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * Named setNeedUpdate, while the getter is getIsNeedUpdate; both use isNeedUpdate.
     */
    public void setNeedUpdate(boolean needUpdate) {
        isNeedUpdate = needUpdate;
    }
}
