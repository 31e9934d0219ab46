/*
 * Connects ApplyRenewActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by id in source, stores the ones the activity declares, and gives
 * five views a debounced listener that forwards to onViewClicked. unbind reverses this by clearing
 * the same fields and listeners. The constructor must run before the activity touches any bound
 * view, and unbind may run only once.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

/**
 * Holds the activity and each clicked view so unbind can clear them; target also marks whether the
 * binding has already been cleared.
 */
public class ApplyRenewActivity_ViewBinding implements Unbinder {
    public ApplyRenewActivity target;

    public View backView;
    public View chooseReturnTimeView;
    public View helpBuyView;
    public View formSubmitView;
    public View selectPayTypeView;

    /**
     * Lookups fail as soon as a required id is missing or has the wrong type, so a mismatch with
     * the layout shows up when the screen is bound rather than on first use.
     */
    public ApplyRenewActivity_ViewBinding(final ApplyRenewActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error message if the lookup fails.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // DebouncingOnClickListener drops a click that follows too soon after one it has just
        // delivered, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.truckPic = Utils.findRequiredViewAsType(source, R.id.truck_pic, "field 'truckPic'", ImageView.class);
        target.truckNum = Utils.findRequiredViewAsType(source, R.id.truck_num, "field 'truckNum'", TextView.class);
        target.truckType = Utils.findRequiredViewAsType(source, R.id.truck_type, "field 'truckType'", TextView.class);
        target.truckDisplacement = Utils.findRequiredViewAsType(source, R.id.truck_displacement, "field 'truckDisplacement'", TextView.class);
        target.dateOfPick = Utils.findRequiredViewAsType(source, R.id.date_of_pick, "field 'dateOfPick'", TextView.class);
        // Looked up only so that the row must exist; the result goes into the scratch variable and
        // the next lookup overwrites it.
        view = Utils.findRequiredViewAsType(source, R.id.pick_truck, "field 'pickTruck'", LinearLayout.class);
        target.leaseDays = Utils.findRequiredViewAsType(source, R.id.lease_days, "field 'leaseDays'", TextView.class);
        target.dateOfReturn = Utils.findRequiredViewAsType(source, R.id.date_of_return, "field 'dateOfReturn'", TextView.class);
        view = Utils.findRequiredViewAsType(source, R.id.return_truck, "field 'returnTruck'", LinearLayout.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.choose_return_time, "field 'chooseReturnTime' and method 'onViewClicked'");
        // The cast result is discarded; the call only checks that the view is a RelativeLayout
        // before the listener is attached.
        Utils.castView(view, R.id.choose_return_time, "field 'chooseReturnTime'", RelativeLayout.class);
        chooseReturnTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.truckTotalMoney = Utils.findRequiredViewAsType(source, R.id.truck_total_money, "field 'truckTotalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.help_buy, "field 'helpBuy' and method 'onViewClicked'");
        // Checked for type only, like the return-time row; the activity keeps no field for this
        // icon.
        Utils.castView(view, R.id.help_buy, "field 'helpBuy'", ImageView.class);
        helpBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.accident = Utils.findRequiredViewAsType(source, R.id.accident, "field 'accident'", TextView.class);
        target.checkBuyHelp = Utils.findRequiredViewAsType(source, R.id.check_buy_help, "field 'checkBuyHelp'", CheckBox.class);
        // The same presence-only check as pick_truck; the activity keeps no field for the total
        // price label.
        view = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        target.payTotalMoney = Utils.findRequiredViewAsType(source, R.id.pay_total_money, "field 'payTotalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.form_submit, "field 'formSubmit' and method 'onViewClicked'");
        // The submit button is type-checked but not stored; only its listener is needed.
        Utils.castView(view, R.id.form_submit, "field 'formSubmit'", Button.class);
        formSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", RelativeLayout.class);
        target.chooseEndTime = Utils.findRequiredViewAsType(source, R.id.choose_end_time, "field 'chooseEndTime'", TextView.class);
        target.noDeductible = Utils.findRequiredViewAsType(source, R.id.no_deductible, "field 'noDeductible'", TextView.class);
        target.discountMoney = Utils.findRequiredViewAsType(source, R.id.discount_money, "field 'discountMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_pay_type, "field 'select_pay_type' and method 'onViewClicked'");
        // Besides back, this is the only clickable view also stored in the activity, because
        // showRenewOrderDetail changes its visibility.
        target.select_pay_type = Utils.castView(view, R.id.select_pay_type, "field 'select_pay_type'", RelativeLayout.class);
        selectPayTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.renewDays = Utils.findRequiredViewAsType(source, R.id.renewDays, "field 'renewDays'", TextView.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        target.serviceMoney = Utils.findRequiredViewAsType(source, R.id.service_money, "field 'serviceMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local before clearing the field lets the method mark the binding
        // as cleared and still reach the activity's fields.
        ApplyRenewActivity target = this.target;
        // A second call finds target null and throws, so unbind must run once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields drops the activity's references to the layout; any later use of
        // them in the activity will throw NullPointerException.
        target.back = null;
        target.titleName = null;
        target.orderNum = null;
        target.orderTime = null;
        target.truckPic = null;
        target.truckNum = null;
        target.truckType = null;
        target.truckDisplacement = null;
        target.dateOfPick = null;
        target.leaseDays = null;
        target.dateOfReturn = null;
        target.shopName = null;
        target.shopAddress = null;
        target.truckTotalMoney = null;
        target.accident = null;
        target.checkBuyHelp = null;
        target.payTotalMoney = null;
        target.chooseEndTime = null;
        target.noDeductible = null;
        target.discountMoney = null;
        target.select_pay_type = null;
        target.renewDays = null;
        target.tv_pay_type = null;
        target.serviceMoney = null;

        // Listeners are removed from the saved views so clicks no longer reach the activity, and
        // then the saved views are released.
        backView.setOnClickListener(null);
        backView = null;
        chooseReturnTimeView.setOnClickListener(null);
        chooseReturnTimeView = null;
        helpBuyView.setOnClickListener(null);
        helpBuyView = null;
        formSubmitView.setOnClickListener(null);
        formSubmitView = null;
        selectPayTypeView.setOnClickListener(null);
        selectPayTypeView = null;
    }
}
