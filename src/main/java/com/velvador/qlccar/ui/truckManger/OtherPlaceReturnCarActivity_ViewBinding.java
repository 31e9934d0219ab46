/*
 * Connects OtherPlaceReturnCarActivity's fields to views found under a root view, and routes
 * clicks on the back, vehicle-picker, shop-picker and submit views to onViewClicked through
 * debouncing listeners. The two picker rows and the input_contact_name row are looked up and
 * type-checked but not stored in the activity, so the layout must still contain them with the
 * right types. unbind nulls the eight stored fields, detaches the four click listeners and throws
 * if called a second time.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class OtherPlaceReturnCarActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    public OtherPlaceReturnCarActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener; the picker rows have no
     * activity field to reach them through.
     */
    public View viewBack;

    public View viewRealChooseVehicleNum;

    public View viewRealChooseReturnCarShop;

    public View viewEnterSubmitData;

    public OtherPlaceReturnCarActivity_ViewBinding(final OtherPlaceReturnCarActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.vehicleNumText = Utils.findRequiredViewAsType(source, R.id.vehicle_num_text, "field 'vehicleNumText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.real_choose_vehicle_num, "field 'realChooseVehicleNum' and method 'onViewClicked'");
        // The cast result is discarded; the call only checks that the row is a RelativeLayout and
        // fails if it is not.
        Utils.castView(view, R.id.real_choose_vehicle_num, "field 'realChooseVehicleNum'", RelativeLayout.class);
        viewRealChooseVehicleNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appointmentReturnTime = Utils.findRequiredViewAsType(source, R.id.appointment_return_time, "field 'appointmentReturnTime'", TextView.class);
        target.otherPlaceReturnMoney = Utils.findRequiredViewAsType(source, R.id.other_place_return_money, "field 'otherPlaceReturnMoney'", TextView.class);
        // input_contact_name must exist and be a RelativeLayout, although no field receives it and
        // no listener is set on it.
        Utils.findRequiredViewAsType(source, R.id.input_contact_name, "field 'inputContactName'", RelativeLayout.class);
        target.returnCarShopText = Utils.findRequiredViewAsType(source, R.id.return_car_shop_text, "field 'returnCarShopText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.real_choose_return_car_shop, "field 'realChooseReturnCarShop' and method 'onViewClicked'");
        Utils.castView(view, R.id.real_choose_return_car_shop, "field 'realChooseReturnCarShop'", RelativeLayout.class);
        viewRealChooseReturnCarShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputReturnMark = Utils.findRequiredViewAsType(source, R.id.input_return_mark, "field 'inputReturnMark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.enter_submit_data, "field 'enterSubmitData' and method 'onViewClicked'");
        // Stored as well as wired for clicks, because updateSubmitButton changes this button's
        // background and enabled state, and a disabled view gets no click.
        target.enterSubmitData = Utils.castView(view, R.id.enter_submit_data, "field 'enterSubmitData'", Button.class);
        viewEnterSubmitData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second call throws at the null check.
        // Listeners are then removed through the saved views, because the target fields no longer
        // point to them.
        OtherPlaceReturnCarActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.titleName = null;
        target.vehicleNumText = null;
        target.appointmentReturnTime = null;
        target.otherPlaceReturnMoney = null;
        target.returnCarShopText = null;
        target.inputReturnMark = null;
        target.enterSubmitData = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRealChooseVehicleNum.setOnClickListener(null);
        viewRealChooseVehicleNum = null;
        viewRealChooseReturnCarShop.setOnClickListener(null);
        viewRealChooseReturnCarShop = null;
        viewEnterSubmitData.setOnClickListener(null);
        viewEnterSubmitData = null;

    }
}
