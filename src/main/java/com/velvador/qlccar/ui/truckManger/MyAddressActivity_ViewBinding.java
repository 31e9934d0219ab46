/*
 * Connects MyAddressActivity's annotated fields to views found under a given root view, and routes
 * clicks on the back and right-title views to onViewClicked through debouncing listeners. Each
 * lookup passes a description naming the field and method, which the Utils helpers use in their
 * error when a view is missing or has the wrong type. unbind clears the fields and listeners, and
 * works once only.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    public MyAddressActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target's
     * own fields have been cleared.
     */
    public View viewBack;

    public View viewRightTitle;

    public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        viewBack = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not start the add
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        viewRightTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is only looked up and typed here; its item clicks are wired by the activity
        // through the adapter.
        target.addressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is cleared first, so a repeated call throws before touching fields that are
        // already null. Listener removal then goes through the saved views, because the target's
        // fields are nulled before it.
        MyAddressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.titleName = null;
        target.rightTitle = null;
        target.addressList = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRightTitle.setOnClickListener(null);
        viewRightTitle = null;

    }
}
