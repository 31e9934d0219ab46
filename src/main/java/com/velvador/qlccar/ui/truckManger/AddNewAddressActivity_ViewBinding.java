/*
 * Connects AddNewAddressActivity's fields to its layout. The constructor finds each required view
 * by id, casts and stores it, and sends clicks on back, the right title and the choose-address row
 * to onViewClicked. The three clickable views are also kept here, so unbind can detach their
 * listeners after nulling the activity's fields. unbind may run once per binding; a second call
 * finds target cleared and throws IllegalStateException.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
    public AddNewAddressActivity target;

    /**
     * Kept so unbind can remove their listeners. Back and the right title are also activity
     * fields, but the choose-address row is not.
     */
    public View backView;
    public View rightTitleView;
    public View chooseAddressView;

    public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView then throws
        // if the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // Debouncing drops rapid repeat clicks, so one tap reaches onViewClicked once, which keeps
        // a double tap on save from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        rightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.receiveUserName = Utils.findRequiredViewAsType(source, R.id.receive_user_name, "field 'receiveUserName'", EditText.class);
        target.receiveUserPhone = Utils.findRequiredViewAsType(source, R.id.receive_user_phone, "field 'receiveUserPhone'", EditText.class);
        target.provinces = Utils.findRequiredViewAsType(source, R.id.provinces, "field 'provinces'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_choose_address, "field 'linearChooseAddress' and method 'onViewClicked'");
        // The cast result is discarded; it only confirms the row is a LinearLayout, because the
        // activity has no field for it.
        Utils.castView(view, R.id.linear_choose_address, "field 'linearChooseAddress'", LinearLayout.class);
        chooseAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", EditText.class);
    }

    @Override
    public void unbind() {
        AddNewAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind fails at the check above.
        this.target = null;

        target.back = null;
        target.titleName = null;
        target.rightTitle = null;
        target.receiveUserName = null;
        target.receiveUserPhone = null;
        target.provinces = null;
        target.addressDetail = null;

        backView.setOnClickListener(null);
        backView = null;
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
        chooseAddressView.setOnClickListener(null);
        chooseAddressView = null;
    }
}
