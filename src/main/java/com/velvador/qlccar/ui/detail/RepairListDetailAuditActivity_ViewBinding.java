/*
 * ButterKnife binding for RepairListDetailAuditActivity. The constructor looks up each required
 * view in the source view, stores it in the matching activity field and makes the back view finish
 * the activity. unbind undoes this once: it nulls the fields and removes the back listener, and a
 * second call throws.
 */
package com.velvador.qlccar.ui.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class RepairListDetailAuditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  public RepairListDetailAuditActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  public View backView;

  public RepairListDetailAuditActivity_ViewBinding(final RepairListDetailAuditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the source view or the view has
    // another type, so a layout lacking any of these views fails at bind time, not later.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.repairBillNumber = Utils.findRequiredViewAsType(source, R.id.repair_bill_number, "field 'repairBillNumber'", TextView.class);
    target.truckLicence = Utils.findRequiredViewAsType(source, R.id.truck_licence, "field 'truckLicence'", TextView.class);
    target.enterApplyTime = Utils.findRequiredViewAsType(source, R.id.enter_apply_time, "field 'enterApplyTime'", TextView.class);
    target.applyMileage = Utils.findRequiredViewAsType(source, R.id.apply_mileage, "field 'applyMileage'", TextView.class);
    // looked up only to require that the view exists
    Utils.findRequiredViewAsType(source, R.id.error_description, "field 'errorDescription'", TextView.class);
    target.errorDescriptionText = Utils.findRequiredViewAsType(source, R.id.error_description_text, "field 'errorDescriptionText'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    // Like the error_description lookup, this stores nothing and only requires that the view
    // exists.
    Utils.findRequiredViewAsType(source, R.id.my_pay_money, "field 'myPayMoney'", TextView.class);
    target.myPayMoneyTotal = Utils.findRequiredViewAsType(source, R.id.my_pay_money_total, "field 'myPayMoneyTotal'", TextView.class);
    target.listMileagePhoto = Utils.findRequiredViewAsType(source, R.id.list_mileage_photo, "field 'listMileagePhoto'", RecyclerView.class);
    target.errorTruckPhoto = Utils.findRequiredViewAsType(source, R.id.error_truck_photo, "field 'errorTruckPhoto'", RecyclerView.class);
    // The back view finishes the activity. DebouncingOnClickListener ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    RepairListDetailAuditActivity target = this.target;
    // The target is cleared before the fields, so a second call throws instead of working on an
    // activity already released.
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

    // Removing the listener drops its reference to the activity, which it captured through the
    // constructor parameter.
    backView.setOnClickListener(null);
    backView = null;
  }
}
