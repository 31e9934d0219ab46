/*
 * Connects the not-passed detail activity to its layout. The constructor looks up each required
 * view under source, stores it in the matching activity field, and sets a click listener on the
 * back view that finishes the activity. unbind reverses this once by clearing the fields and the
 * listener, and a second unbind throws IllegalStateException.
 */
package com.velvador.qlccar.ui.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class RepairListDetailNoPassActivity_ViewBinding implements Unbinder {
    public RepairListDetailNoPassActivity target;

    /**
     * Holds the back view so unbind can remove its click listener.
     */
    public View view7f090070;

    public RepairListDetailNoPassActivity_ViewBinding(final RepairListDetailNoPassActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when source has no view with the ID or the view is not of
        // the given class, and the quoted field name appears in its message.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.repairBillNumber = Utils.findRequiredViewAsType(source, R.id.repair_bill_number, "field 'repairBillNumber'", TextView.class);
        target.truckLicence = Utils.findRequiredViewAsType(source, R.id.truck_licence, "field 'truckLicence'", TextView.class);
        target.enterApplyTime = Utils.findRequiredViewAsType(source, R.id.enter_apply_time, "field 'enterApplyTime'", TextView.class);
        target.applyMileage = Utils.findRequiredViewAsType(source, R.id.apply_mileage, "field 'applyMileage'", TextView.class);
        // This lookup and the my_pay_money one keep no result: they only require those IDs to
        // exist as TextViews.
        Utils.findRequiredViewAsType(source, R.id.error_description, "field 'errorDescription'", TextView.class);
        target.errorDescriptionText = Utils.findRequiredViewAsType(source, R.id.error_description_text, "field 'errorDescriptionText'", TextView.class);
        target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.my_pay_money, "field 'myPayMoney'", TextView.class);
        target.myPayMoneyTotal = Utils.findRequiredViewAsType(source, R.id.my_pay_money_total, "field 'myPayMoneyTotal'", TextView.class);
        target.listMileagePhoto = Utils.findRequiredViewAsType(source, R.id.list_mileage_photo, "field 'listMileagePhoto'", RecyclerView.class);
        target.errorTruckPhoto = Utils.findRequiredViewAsType(source, R.id.error_truck_photo, "field 'errorTruckPhoto'", RecyclerView.class);
        target.repairNoPassTime = Utils.findRequiredViewAsType(source, R.id.repair_no_pass_time, "field 'repairNoPassTime'", TextView.class);
        target.repairNoPassReason = Utils.findRequiredViewAsType(source, R.id.repair_no_pass_reason, "field 'repairNoPassReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f090070 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on back
        // reaches finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        RepairListDetailNoPassActivity target = this.target;
        // target is cleared before anything else, so a second unbind sees null and throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields the constructor assigned are cleared; the two check-only lookups stored
        // nothing.
        target.titleName = null;
        target.repairBillNumber = null;
        target.truckLicence = null;
        target.enterApplyTime = null;
        target.applyMileage = null;
        target.errorDescriptionText = null;
        target.totalMoney = null;
        target.myPayMoneyTotal = null;
        target.listMileagePhoto = null;
        target.errorTruckPhoto = null;
        target.repairNoPassTime = null;
        target.repairNoPassReason = null;

        view7f090070.setOnClickListener(null);
        view7f090070 = null;
    }
}
