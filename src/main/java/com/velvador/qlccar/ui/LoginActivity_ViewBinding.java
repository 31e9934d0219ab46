/*
 * Binds LoginActivity's views. It looks up each required view by id in source, assigns the phone,
 * code and code-button fields on the target, and attaches a debouncing click listener to four
 * views, all of which call onViewClicked. Views needed only for their presence, such as formSubmit
 * and the input layouts, are looked up into locals, so a missing one still fails binding. unbind
 * may be called once: it clears the target's fields and detaches every listener set here.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    /**
     * Keeps the four clicked views so that unbind can remove their listeners.
     */
    public View view2131296733;
    public View view2131296730;
    public View view2131297378;
    public View view2131296349;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.editPhoneNumber = Utils.findRequiredViewAsType(source, 2131296668, "field 'editPhoneNumber'", EditText.class);
        target.editAuthCode = Utils.findRequiredViewAsType(source, 2131296667, "field 'editAuthCode'", EditText.class);
        // This view is both the getAuthCode field and a click source, so it is found once and then
        // cast to TextView.
        view = Utils.findRequiredView(source, 2131296733, "field 'getAuthCode' and method 'onViewClicked'");
        target.getAuthCode = Utils.castView(view, 2131296733, "field 'getAuthCode'", TextView.class);
        view2131296733 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, 2131296730, "field 'formSubmit' and method 'onViewClicked'");
        Button formSubmit = Utils.castView(view, 2131296730, "field 'formSubmit'", Button.class);
        view2131296730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        LinearLayout inputPhoneNum = Utils.findRequiredViewAsType(source, 2131296824, "field 'inputPhoneNum'", LinearLayout.class);
        LinearLayout inputAuthCode = Utils.findRequiredViewAsType(source, 2131296806, "field 'inputAuthCode'", LinearLayout.class);
        LinearLayout head = Utils.findRequiredViewAsType(source, 2131296746, "field 'head'", LinearLayout.class);
        LinearLayout contractServiceCustomer = Utils.findRequiredViewAsType(source, 2131296599, "field 'contractServiceCustomer'", LinearLayout.class);
        view = Utils.findRequiredView(source, 2131297378, "method 'onViewClicked'");
        view2131297378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, 2131296349, "method 'onViewClicked'");
        view2131296349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editPhoneNumber = null;
        target.editAuthCode = null;
        target.getAuthCode = null;

        // Removing each listener stops these views from holding the listeners that call back into
        // the activity.
        view2131296733.setOnClickListener(null);
        view2131296733 = null;
        view2131296730.setOnClickListener(null);
        view2131296730 = null;
        view2131297378.setOnClickListener(null);
        view2131297378 = null;
        view2131296349.setOnClickListener(null);
        view2131296349 = null;
    }
}
