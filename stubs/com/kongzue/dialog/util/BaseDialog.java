package com.kongzue.dialog.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for Kongzue DialogV3's dialog base (com.kongzue.dialog.util.BaseDialog). Each dialog
 * of the stand-in is shown in a plain Android {@link Dialog} made when it is shown.
 */
public abstract class BaseDialog {

    protected final AppCompatActivity context;
    protected Dialog dialog;
    protected boolean cancelable = true;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
    }

    /** Makes an untitled dialog with a clear window background; the content comes from the caller. */
    protected Dialog newDialog() {
        Dialog newDialog = new Dialog(context);
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = newDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        newDialog.setCancelable(cancelable);
        newDialog.setCanceledOnTouchOutside(cancelable);
        return newDialog;
    }

    protected void applyCancelable() {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
