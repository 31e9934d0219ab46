package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Stand-in for Kongzue DialogV3's button listener
 * (com.kongzue.dialog.interfaces.OnDialogButtonClickListener). Returning true keeps the dialog
 * open; false lets the button close it.
 */
public interface OnDialogButtonClickListener {

    boolean onClick(BaseDialog baseDialog, View v);
}
