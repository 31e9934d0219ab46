/*
 * Connects the activity's layout to its fields and click handler. The constructor looks up each
 * view by id in the given root, requires it to exist and to have the expected type, and stores it
 * in the matching field of the target. Three buttons get debouncing click listeners that all call
 * onViewClicked, and their views are kept here so unbind can detach them. unbind may be called
 * only once; it clears the target's fields and removes the listeners, so the activity's views are
 * no longer held.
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

public class RepairListDetailFinishActivity_ViewBinding implements Unbinder {
  public RepairListDetailFinishActivity target;

  public View repairProgressView;

  public View backButtonView;

  public View detailButtonView;

  public RepairListDetailFinishActivity_ViewBinding(final RepairListDetailFinishActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.repairBillNumber = Utils.findRequiredViewAsType(source, R.id.repair_bill_number, "field 'repairBillNumber'", TextView.class);
    target.truckLicence = Utils.findRequiredViewAsType(source, R.id.truck_licence, "field 'truckLicence'", TextView.class);
    target.enterApplyTime = Utils.findRequiredViewAsType(source, R.id.enter_apply_time, "field 'enterApplyTime'", TextView.class);
    target.applyMileage = Utils.findRequiredViewAsType(source, R.id.apply_mileage, "field 'applyMileage'", TextView.class);
    // A lookup whose result is dropped still fails here when the view is missing or has another
    // type.
    Utils.findRequiredViewAsType(source, R.id.error_description, "field 'errorDescription'", TextView.class);
    target.errorDescriptionText = Utils.findRequiredViewAsType(source, R.id.error_description_text, "field 'errorDescriptionText'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.my_pay_money, "field 'myPayMoney'", TextView.class);
    target.myPayMoneyTotal = Utils.findRequiredViewAsType(source, R.id.my_pay_money_total, "field 'myPayMoneyTotal'", TextView.class);
    target.listMileagePhoto = Utils.findRequiredViewAsType(source, R.id.list_mileage_photo, "field 'listMileagePhoto'", RecyclerView.class);
    target.errorTruckPhoto = Utils.findRequiredViewAsType(source, R.id.error_truck_photo, "field 'errorTruckPhoto'", RecyclerView.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.factory_name, "field 'factoryName'", TextView.class);
    target.factoryAddress = Utils.findRequiredViewAsType(source, R.id.factory_address, "field 'factoryAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repair_progress, "field 'repairProgress' and method 'onViewClicked'");
    // The cast only checks that the progress view is a Button; the plain view is what gets stored
    // and receives the listener.
    Utils.castView(view, R.id.repair_progress, "field 'repairProgress'", Button.class);
    repairProgressView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_button, "method 'onViewClicked'");
    detailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RepairListDetailFinishActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // The listeners are removed so these views no longer reference this binding or, through it,
    // the activity.
    repairProgressView.setOnClickListener(null);
    repairProgressView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    detailButtonView.setOnClickListener(null);
    detailButtonView = null;
  }
}
