package com.kongzue.dialog.util;

/**
 * Stand-in for Kongzue DialogV3's settings (com.kongzue.dialog.util.DialogSettings): the look
 * (iOS or Material button layout) and the colour theme of a dialog.
 */
public class DialogSettings {

    private DialogSettings() {
    }

    public enum STYLE {
        STYLE_MATERIAL,
        STYLE_IOS
    }

    public enum THEME {
        LIGHT
    }
}
