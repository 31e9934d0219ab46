/*
 * Connects LeaseOrderDetailActivity's view fields to the inflated layout and removes those links
 * again. The constructor looks up each id in source, checks the view's type and stores it in the
 * matching activity field; the lookups are ButterKnife's required ones, which throw if the layout
 * lacks an id or the view has the wrong type. The back, pay and contract-type views get debounced
 * listeners that forward to onViewClicked. Those three views are also kept in fields so unbind can
 * remove their listeners, after it has nulled every activity field it set.
 */
package com.velvador.qlccar.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

/**
 * 租车订单详情
 */
public class LeaseOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public LeaseOrderDetailActivity target;

    /**
     * These three fields exist only so unbind can detach the click listeners it installed.
     */
    public View contractTypeView;
    public View backView;
    public View payView;

    /**
     * Every lookup is required, so the activity gets either a fully bound set of fields or an
     * exception from this constructor.
     */
    public LeaseOrderDetailActivity_ViewBinding(final LeaseOrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view before its listener is attached.
        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
        target.statusImage = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'statusImage'", ImageView.class);
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'orderStatus'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'orderNum'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'orderTime'", TextView.class);
        target.truckPic = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'truckPic'", ImageView.class);
        target.truckNum = Utils.findRequiredViewAsType(source, R.id.tv_car_code, "field 'truckNum'", TextView.class);
        target.truckType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'truckType'", TextView.class);
        target.truckDisplacement = Utils.findRequiredViewAsType(source, R.id.tv_cylinder_capacity, "field 'truckDisplacement'", TextView.class);
        target.dateOfPick = Utils.findRequiredViewAsType(source, R.id.tv_pick_car_time, "field 'dateOfPick'", TextView.class);
        // The result is not stored, but the required lookup still makes binding fail if the layout
        // has no ll_pick_car of type LinearLayout.
        Utils.findRequiredViewAsType(source, R.id.ll_pick_car, "field 'pickTruck'", LinearLayout.class);
        target.leaseDays = Utils.findRequiredViewAsType(source, R.id.tv_lease_day, "field 'leaseDays'", TextView.class);
        target.dateOfReturn = Utils.findRequiredViewAsType(source, R.id.tv_give_car_time, "field 'dateOfReturn'", TextView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.tv_take_shop, "field 'shopName'", TextView.class);
        target.shopAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'shopAddress'", TextView.class);
        target.truckTotalLeaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_lease_cast, "field 'truckTotalLeaseMoney'", TextView.class);
        target.truckDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit_cast, "field 'truckDeposit'", TextView.class);
        target.noDeductibleMoney = Utils.findRequiredViewAsType(source, R.id.tv_non_deductible_money, "field 'noDeductibleMoney'", TextView.class);
        target.exceedCost = Utils.findRequiredViewAsType(source, R.id.tv_meter_cost, "field 'exceedCost'", TextView.class);
        target.damageCast = Utils.findRequiredViewAsType(source, R.id.tv_damage_cost, "field 'damageCast'", TextView.class);
        target.timeOutCost = Utils.findRequiredViewAsType(source, R.id.tv_time_cast, "field 'timeOutCost'", TextView.class);
        target.payTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'payTotalMoney'", TextView.class);
        target.payType = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'payType'", TextView.class);
        target.stagesType = Utils.findRequiredViewAsType(source, R.id.tv_installment_way, "field 'stagesType'", TextView.class);
        target.driverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'driverName'", TextView.class);
        target.driverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'driverPhone'", TextView.class);
        target.noDeductibleOrigin = Utils.findRequiredViewAsType(source, R.id.tv_non_deductible_origin, "field 'noDeductibleOrigin'", TextView.class);
        target.reletCarList = Utils.findRequiredViewAsType(source, R.id.rv_relet_car_list, "field 'reletCarList'", RecyclerView.class);
        target.breakOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_break_order_no, "field 'breakOrderNum'", TextView.class);
        target.breakOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_break_order_status, "field 'breakOrderStatus'", TextView.class);
        target.returnTruckTime = Utils.findRequiredViewAsType(source, R.id.tv_return_truck_time, "field 'returnTruckTime'", TextView.class);
        target.breakTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_break_total_money, "field 'breakTotalMoney'", TextView.class);
        target.renewListLinear = Utils.findRequiredViewAsType(source, R.id.ll_renew_order, "field 'renewListLinear'", LinearLayout.class);
        // Looked up without a type check because the field is declared as a plain View.
        target.renew_line = Utils.findRequiredView(source, R.id.view_line, "field 'renew_line'");
        target.returnShopName = Utils.findRequiredViewAsType(source, R.id.tv_return_shop_name, "field 'returnShopName'", TextView.class);
        target.returnShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_shop_address, "field 'returnShopAddress'", TextView.class);
        target.breakMsg = Utils.findRequiredViewAsType(source, R.id.ll_break_msg, "field 'breakMsg'", LinearLayout.class);
        target.returnShopLinear = Utils.findRequiredViewAsType(source, R.id.ll_return_shop_msg, "field 'returnShopLinear'", LinearLayout.class);
        target.mTvContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'mTvContractType'", TextView.class);
        // The lookup is done once for both purposes: castView checks that it is a RelativeLayout
        // but its return is dropped, and the plain View is kept for the listener.
        view = Utils.findRequiredView(source, R.id.rl_contract_type, "field 'mContractType' and method 'onViewClicked'");
        Utils.castView(view, R.id.rl_contract_type, "field 'mContractType'", RelativeLayout.class);
        contractTypeView = view;
        // ButterKnife's debouncing listener drops clicks that come in while one is still being
        // handled, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two fields are bound after the contract-type view; the order matters only for
        // which missing id throws first.
        target.truckOtherMsg = Utils.findRequiredViewAsType(source, R.id.ll_car_msg, "field 'truckOtherMsg'", LinearLayout.class);
        target.serviceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_cast, "field 'serviceMoney'", TextView.class);
        // Only the click method is bound to img_back; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pay row is likewise bound only for its click, with the view kept for later
        // unbinding.
        view = Utils.findRequiredView(source, R.id.rl_pay, "method 'onViewClicked'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears each view field the constructor assigned, then detaches the three listeners. The
     * listeners hold the activity, so detaching them drops the views' references back to it.
     */
    @Override
    public void unbind() {
        LeaseOrderDetailActivity target = this.target;
        // A second call finds target already null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call fails at the check above.
        this.target = null;

        target.titleName = null;
        target.statusImage = null;
        target.orderStatus = null;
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
        target.truckTotalLeaseMoney = null;
        target.truckDeposit = null;
        target.noDeductibleMoney = null;
        target.exceedCost = null;
        target.damageCast = null;
        target.timeOutCost = null;
        target.payTotalMoney = null;
        target.payType = null;
        target.stagesType = null;
        target.driverName = null;
        target.driverPhone = null;
        target.noDeductibleOrigin = null;
        target.reletCarList = null;
        target.breakOrderNum = null;
        target.breakOrderStatus = null;
        target.returnTruckTime = null;
        target.breakTotalMoney = null;
        target.renewListLinear = null;
        target.renew_line = null;
        target.returnShopName = null;
        target.returnShopAddress = null;
        target.breakMsg = null;
        target.returnShopLinear = null;
        target.mTvContractType = null;
        target.truckOtherMsg = null;
        target.serviceMoney = null;

        // The saved views still exist after the activity fields are nulled, so removing their
        // listeners here drops the last link from them to the activity.
        contractTypeView.setOnClickListener(null);
        contractTypeView = null;
        backView.setOnClickListener(null);
        backView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
