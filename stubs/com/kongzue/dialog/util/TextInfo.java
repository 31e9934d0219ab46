package com.kongzue.dialog.util;

import android.widget.TextView;

/**
 * Stand-in for Kongzue DialogV3's text style (com.kongzue.dialog.util.TextInfo): the colour of a
 * dialog text.
 */
public class TextInfo {

    private boolean hasFontColor;
    private int fontColor;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        this.hasFontColor = true;
        return this;
    }

    /** Colours the text when a colour was set; otherwise leaves the theme's colour. */
    public void applyTo(TextView view) {
        if (hasFontColor) {
            view.setTextColor(fontColor);
        }
    }
}
