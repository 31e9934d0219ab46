/*
 * Connects RepairListDetailOutActivity to its inflated layout. The constructor looks up each
 * required view in the source view and stores the typed views in the activity's fields. It also
 * attaches click listeners to three views, all of which forward to the activity's onViewClicked.
 * Those three clickable views are kept in this object's own fields so that unbind can later detach
 * their listeners. Construction needs the layout to be in place already, and unbind may run only
 * once; it clears the activity fields and listeners so the activity no longer points at the views.
 */
package com.velvador.qlccar.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

/**
 * Holds the bound activity and the clickable views; target being null marks that the bindings were
 * already cleared.
 */
public class RepairListDetailOutActivity_ViewBinding implements Unbinder {
    public RepairListDetailOutActivity target;
    public View repairProgressView;
    public View backView;
    public View partsView;

    /**
     * Each findRequiredViewAsType call fails at once if the id is absent from source or the view
     * has another type. A layout change that drops or retypes one of these ids therefore breaks
     * construction instead of leaving a null field.
     */
    public RepairListDetailOutActivity_ViewBinding(RepairListDetailOutActivity target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
        target.repairBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_detail_bill_number, "field 'repairBillNumber'", TextView.class);
        target.truckLicence = Utils.findRequiredViewAsType(source, R.id.tv_repair_list_truck_number, "field 'truckLicence'", TextView.class);
        target.enterApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_repair_apply_time, "field 'enterApplyTime'", TextView.class);
        target.applyMileage = Utils.findRequiredViewAsType(source, R.id.tv_repair_apply_mileage, "field 'applyMileage'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_fault_description, "field 'errorDescription'", TextView.class);
        target.errorDescriptionText = Utils.findRequiredViewAsType(source, R.id.tv_fault_description_content, "field 'errorDescriptionText'", TextView.class);
        target.totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_cost_total, "field 'totalMoney'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_my_pay, "field 'myPayMoney'", TextView.class);
        target.myPayMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_my_pay_amount, "field 'myPayMoneyTotal'", TextView.class);
        target.listMileagePhoto = Utils.findRequiredViewAsType(source, R.id.rv_mileage_photo, "field 'listMileagePhoto'", RecyclerView.class);
        target.errorTruckPhoto = Utils.findRequiredViewAsType(source, R.id.rv_fault_photo, "field 'errorTruckPhoto'", RecyclerView.class);
        target.factoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'factoryName'", TextView.class);
        target.factoryAddress = Utils.findRequiredViewAsType(source, R.id.tv_factory_address, "field 'factoryAddress'", TextView.class);
        // One local is reused for each clickable view; each view is first saved in a field, then
        // given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.bt_repair_progress, "field 'repairProgress' and method 'onViewClicked'");
        Utils.castView(view, R.id.bt_repair_progress, "field 'repairProgress'", Button.class);
        this.repairProgressView = view;

        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // tv_back is bound only for clicking; the activity has no field for it.
        this.backView = view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // All three listeners share one handler, so that handler must recognise each of these
        // three ids.
        this.partsView = view = Utils.findRequiredView(source, R.id.tv_show_repair_parts_list, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        RepairListDetailOutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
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
            target.factoryName = null;
            target.factoryAddress = null;

            // Listeners are removed before the references are dropped, so the views stop holding
            // the anonymous listeners and, through them, the activity.
            this.repairProgressView.setOnClickListener(null);
            this.repairProgressView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.partsView.setOnClickListener(null);
            this.partsView = null;
        }
    }
}
