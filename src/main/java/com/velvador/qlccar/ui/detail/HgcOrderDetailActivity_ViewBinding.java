/*
 * Connects the order detail screen's views to HgcOrderDetailActivity. The constructor finds each
 * required view by id in source and assigns it to the activity's field. It also gives the back
 * button and the contract-type row a debouncing listener that calls the activity's onViewClicked.
 * Those two views are kept in this binding's fields, so unbind, which must follow the constructor
 * and run once, can remove their listeners after nulling the activity's fields.
 */
package com.velvador.qlccar.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class HgcOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind then throws IllegalStateException.
   */
  public HgcOrderDetailActivity target;

  /**
   * Holds the same view as the activity's back field, so unbind can still remove the listener
   * after that field is nulled.
   */
  public View backView;

  /**
   * Holds the contract-type row, which has a listener but no field on the activity.
   */
  public View contractTypeView;

  /**
   * Lookups run in order. If an id is missing from source, the required-view lookup throws and the
   * fields after it stay unset.
   */
  public HgcOrderDetailActivity_ViewBinding(HgcOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click target, so it is found untyped, cast to RelativeLayout for
    // the field, and also kept in backView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.truckPic = Utils.findRequiredViewAsType(source, R.id.trunk_pic, "field 'truckPic'", ImageView.class);
    target.truckNum = Utils.findRequiredViewAsType(source, R.id.truck_num, "field 'truckNum'", TextView.class);
    target.truckType = Utils.findRequiredViewAsType(source, R.id.trunk_type, "field 'truckType'", TextView.class);
    target.truckLoad = Utils.findRequiredViewAsType(source, R.id.truck_load, "field 'truckLoad'", TextView.class);
    target.truckBoxSize = Utils.findRequiredViewAsType(source, R.id.truck_box_size, "field 'truckBoxSize'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    target.truckFinanceSupply = Utils.findRequiredViewAsType(source, R.id.truck_finance_supply, "field 'truckFinanceSupply'", TextView.class);
    target.truckDownPayment = Utils.findRequiredViewAsType(source, R.id.truck_down_payment, "field 'truckDownPayment'", TextView.class);
    target.truckLoansMoney = Utils.findRequiredViewAsType(source, R.id.truck_loans_money, "field 'truckLoansMoney'", TextView.class);
    target.truckStageMun = Utils.findRequiredViewAsType(source, R.id.truck_stage_mun, "field 'truckStageMun'", TextView.class);
    target.truckPayWay = Utils.findRequiredViewAsType(source, R.id.truck_pay_way, "field 'truckPayWay'", TextView.class);
    target.truckPickTimePractical = Utils.findRequiredViewAsType(source, R.id.truck_pick_time_practical, "field 'truckPickTimePractical'", TextView.class);
    target.truckPickKilometre = Utils.findRequiredViewAsType(source, R.id.truck_pick_kilometre, "field 'truckPickKilometre'", TextView.class);
    target.supplyLicenseWay = Utils.findRequiredViewAsType(source, R.id.supply_license_way, "field 'supplyLicenseWay'", TextView.class);
    target.supplyLicenseRemark = Utils.findRequiredViewAsType(source, R.id.supply_license_remark, "field 'supplyLicenseRemark'", TextView.class);
    target.leaseMessage = Utils.findRequiredViewAsType(source, R.id.leaseMessage, "field 'leaseMessage'", LinearLayout.class);
    // The divider is assigned as a plain View, matching the field's type, so no cast is needed.
    target.no_pass_reason_real_line = Utils.findRequiredView(source, R.id.no_pass_reason_real_line, "field 'no_pass_reason_real_line'");
    target.no_pass_reason_real = Utils.findRequiredViewAsType(source, R.id.no_pass_reason_real, "field 'no_pass_reason_real'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mContractType, "field 'mContractType' and method 'onViewClicked'");
    RelativeLayout contractType = Utils.castView(view, R.id.mContractType, "field 'mContractType'", RelativeLayout.class);
    contractTypeView = view;
    // Taps go to onViewClicked, which requests a sign URL only for an electronic contract once the
    // order has loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvContractType = Utils.findRequiredViewAsType(source, R.id.mTvContractType, "field 'mTvContractType'", TextView.class);
    target.nOReasonPass = Utils.findRequiredViewAsType(source, R.id.NOReason_pass, "field 'nOReasonPass'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of unbind still
    // reaches the activity while a repeat call fails at the check.
    HgcOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.statusImage = null;
    target.orderStatus = null;
    target.orderNum = null;
    target.orderTime = null;
    target.truckPic = null;
    target.truckNum = null;
    target.truckType = null;
    target.truckLoad = null;
    target.truckBoxSize = null;
    target.shopName = null;
    target.shopAddress = null;
    target.truckFinanceSupply = null;
    target.truckDownPayment = null;
    target.truckLoansMoney = null;
    target.truckStageMun = null;
    target.truckPayWay = null;
    target.truckPickTimePractical = null;
    target.truckPickKilometre = null;
    target.supplyLicenseWay = null;
    target.supplyLicenseRemark = null;
    target.leaseMessage = null;
    target.no_pass_reason_real_line = null;
    target.no_pass_reason_real = null;
    target.mTvContractType = null;
    target.nOReasonPass = null;

    // Listeners are removed through the binding's own references, since target.back was already
    // nulled above and the contract row never had an activity field.
    backView.setOnClickListener(null);
    backView = null;
    contractTypeView.setOnClickListener(null);
    contractTypeView = null;
  }
}
