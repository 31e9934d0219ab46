package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Stand-in for Kongzue DialogV3's custom dialog (com.kongzue.dialog.v3.CustomDialog): shows the
 * caller's layout or view, lets the caller's {@link OnBindView} wire it up, and can be moved to
 * the bottom of the screen or made non-cancelable after it is shown.
 */
public class CustomDialog extends BaseDialog {

    private ALIGN align = ALIGN.DEFAULT;

    private CustomDialog(AppCompatActivity context) {
        super(context);
    }

    public static CustomDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        return show(context, view, onBindView);
    }

    public static CustomDialog show(AppCompatActivity context, View view, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(context);
        if (onBindView != null) {
            onBindView.onBind(customDialog, view);
        }
        customDialog.dialog = customDialog.newDialog();
        customDialog.dialog.setContentView(view);
        customDialog.applyAlign();
        customDialog.dialog.show();
        return customDialog;
    }

    public CustomDialog setAlign(ALIGN align) {
        this.align = align;
        applyAlign();
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        applyCancelable();
        return this;
    }

    /** Centred by default; at the bottom the dialog spans the screen width. */
    private void applyAlign() {
        Dialog shown = dialog;
        Window window = shown == null ? null : shown.getWindow();
        if (window == null) {
            return;
        }
        if (align == ALIGN.BOTTOM) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public enum ALIGN {
        DEFAULT,
        BOTTOM
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }
}
