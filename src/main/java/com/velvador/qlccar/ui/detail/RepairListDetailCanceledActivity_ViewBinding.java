/*
 * ButterKnife binding for RepairListDetailCanceledActivity. The constructor looks up each required
 * view in the source view, stores it in the matching activity field, two views for reason and time
 * included, and makes the back view finish the activity. unbind undoes this once, nulling every
 * stored field and the back listener; calling it again throws.
 */
package com.velvador.qlccar.ui.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class RepairListDetailCanceledActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * cleared.
   */
  public RepairListDetailCanceledActivity target;

  /**
   * Kept so unbind can detach the click listener it was given.
   */
  public View backView;

  public RepairListDetailCanceledActivity_ViewBinding(
      final RepairListDetailCanceledActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails if the id is absent from the source view or the view
    // has another type, so a layout missing one of these views fails at bind time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.repairBillNumber = Utils.findRequiredViewAsType(source, R.id.repair_bill_number, "field 'repairBillNumber'", TextView.class);
    target.truckLicence = Utils.findRequiredViewAsType(source, R.id.truck_licence, "field 'truckLicence'", TextView.class);
    target.enterApplyTime = Utils.findRequiredViewAsType(source, R.id.enter_apply_time, "field 'enterApplyTime'", TextView.class);
    target.applyMileage = Utils.findRequiredViewAsType(source, R.id.apply_mileage, "field 'applyMileage'", TextView.class);
    // looked up only to require that the view exists
    Utils.findRequiredViewAsType(source, R.id.error_description, "field 'errorDescription'", TextView.class);
    target.errorDescriptionText = Utils.findRequiredViewAsType(source, R.id.error_description_text, "field 'errorDescriptionText'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    // Like the error_description lookup above, this stores nothing and only requires that the view
    // exists.
    Utils.findRequiredViewAsType(source, R.id.my_pay_money, "field 'myPayMoney'", TextView.class);
    target.myPayMoneyTotal = Utils.findRequiredViewAsType(source, R.id.my_pay_money_total, "field 'myPayMoneyTotal'", TextView.class);
    target.listMileagePhoto = Utils.findRequiredViewAsType(source, R.id.list_mileage_photo, "field 'listMileagePhoto'", RecyclerView.class);
    target.errorTruckPhoto = Utils.findRequiredViewAsType(source, R.id.error_truck_photo, "field 'errorTruckPhoto'", RecyclerView.class);
    // These two views exist only in this binding, and unbind clears them as well.
    target.repairNoPassTime = Utils.findRequiredViewAsType(source, R.id.repair_no_pass_time, "field 'repairNoPassTime'", TextView.class);
    target.repairNoPassReason = Utils.findRequiredViewAsType(source, R.id.repair_no_pass_reason, "field 'repairNoPassReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls finish()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    RepairListDetailCanceledActivity target = this.target;
    // The target is cleared before the fields, so a second call throws instead of writing to an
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
    target.repairNoPassTime = null;
    target.repairNoPassReason = null;

    // Clearing the listener drops the activity reference it captured through the constructor
    // parameter.
    backView.setOnClickListener(null);
    backView = null;
  }
}
