/*
 * Draws the tip as one TextView and closes it from a main-thread Handler.
 */
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Stand-in for Kongzue DialogV3's tip dialog (com.kongzue.dialog.v3.TipDialog): a short message
 * marked as success or error in a dark box in the middle of the screen, closed by itself after
 * 1.5 seconds.
 */
public class TipDialog extends BaseDialog {

    private static final long SHOW_MILLIS = 1500;

    private TipDialog(AppCompatActivity context) {
        super(context);
    }

    public static TipDialog show(AppCompatActivity context, String message, TYPE type) {
        TipDialog tipDialog = new TipDialog(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        TextView view = new TextView(context);
        // The type is shown as a text mark before the message, where the library shows an icon.
        view.setText((type == TYPE.SUCCESS ? "✓ " : "✕ ") + message);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        view.setBackground(background);

        tipDialog.dialog = tipDialog.newDialog();
        tipDialog.dialog.setContentView(view);
        tipDialog.dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(tipDialog::doDismiss, SHOW_MILLIS);
        return tipDialog;
    }

    public enum TYPE {
        SUCCESS,
        ERROR
    }
}
