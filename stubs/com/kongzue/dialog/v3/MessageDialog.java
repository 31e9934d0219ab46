/*
 * Builds the whole view in code on each show(): a rounded vertical LinearLayout holding the
 * optional title and message and one button row, placed in the dialog made by newDialog(), with
 * sizes converted from dp using the screen density.
 */
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

/**
 * Stand-in for Kongzue DialogV3's message dialog (com.kongzue.dialog.v3.MessageDialog): a title,
 * a message, an OK button and an optional cancel button. A button closes the dialog unless its
 * listener returns true. The iOS style puts the buttons side by side across the dialog; the
 * Material style puts them at the right.
 */
public class MessageDialog extends BaseDialog {

    private DialogSettings.STYLE style = DialogSettings.STYLE.STYLE_MATERIAL;
    private DialogSettings.THEME theme = DialogSettings.THEME.LIGHT;
    private String title;
    private String message;
    private String okButton = "确定";
    private String cancelButton;
    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;
    private TextInfo titleTextInfo;
    private TextInfo messageTextInfo;

    private MessageDialog(AppCompatActivity context) {
        super(context);
    }

    public static MessageDialog build(AppCompatActivity context) {
        return new MessageDialog(context);
    }

    public MessageDialog setStyle(DialogSettings.STYLE style) {
        this.style = style;
        return this;
    }

    public MessageDialog setTheme(DialogSettings.THEME theme) {
        this.theme = theme;
        return this;
    }

    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        this.okButton = text;
        this.onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(String text, OnDialogButtonClickListener listener) {
        this.cancelButton = text;
        this.onCancelButtonClickListener = listener;
        return this;
    }

    public MessageDialog setTitleTextInfo(TextInfo titleTextInfo) {
        this.titleTextInfo = titleTextInfo;
        return this;
    }

    public MessageDialog setMessageTextInfo(TextInfo messageTextInfo) {
        this.messageTextInfo = messageTextInfo;
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        applyCancelable();
        return this;
    }

    public MessageDialog show() {
        int padding = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, dp(8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(theme == DialogSettings.THEME.LIGHT ? Color.WHITE : Color.DKGRAY);
        background.setCornerRadius(dp(style == DialogSettings.STYLE.STYLE_IOS ? 12 : 4));
        root.setBackground(background);
        int textColor = theme == DialogSettings.THEME.LIGHT ? Color.BLACK : Color.WHITE;
        boolean ios = style == DialogSettings.STYLE.STYLE_IOS;

        if (title != null && !title.isEmpty()) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(textColor);
            titleView.setGravity(ios ? Gravity.CENTER_HORIZONTAL : Gravity.START);
            if (titleTextInfo != null) {
                titleTextInfo.applyTo(titleView);
            }
            root.addView(titleView);
        }
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextSize(14);
            messageView.setTextColor(textColor);
            messageView.setGravity(ios ? Gravity.CENTER_HORIZONTAL : Gravity.START);
            messageView.setPadding(0, dp(10), 0, dp(10));
            if (messageTextInfo != null) {
                messageTextInfo.applyTo(messageView);
            }
            root.addView(messageView);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(ios ? Gravity.CENTER : Gravity.END);
        if (cancelButton != null) {
            buttons.addView(button(cancelButton, onCancelButtonClickListener), buttonParams(ios));
        }
        buttons.addView(button(okButton, onOkButtonClickListener), buttonParams(ios));
        root.addView(buttons);

        dialog = newDialog();
        dialog.setContentView(root);
        dialog.show();
        return this;
    }

    private Button button(String text, final OnDialogButtonClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null || !listener.onClick(MessageDialog.this, v)) {
                    doDismiss();
                }
            }
        });
        return button;
    }

    private static LinearLayout.LayoutParams buttonParams(boolean ios) {
        return ios ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
