/*
 * Connects the cancelled-order page to its layout. The constructor looks up every required view by
 * id, assigns most of them to the activity's fields, and checks a few others only for presence and
 * type. It routes taps on the contract row, the back button and the monthly-pay row to the
 * activity's onViewClicked. The three clickable views are also kept here so unbind can detach
 * their listeners after clearing the activity's fields; unbind may run only once.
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

public class LeaseCancelOrderDetailActivity_ViewBinding implements Unbinder {
  public LeaseCancelOrderDetailActivity target;

  /**
   * This field is held only so unbind can remove the contract row's click listener; backView and
   * payMonthlyView below serve the same purpose for their views.
   */
  public View contractTypeView;

  public View backView;

  public View payMonthlyView;

  public LeaseCancelOrderDetailActivity_ViewBinding(final LeaseCancelOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view has another type,
    // and it names the field in the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Looked up only to require that the view exists
    Utils.findRequiredViewAsType(source, 2131297456, "field 'statusImage'", ImageView.class);
    Utils.findRequiredViewAsType(source, 2131297116, "field 'orderStatus'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.truckPic = Utils.findRequiredViewAsType(source, R.id.truck_pic, "field 'truckPic'", ImageView.class);
    target.truckNum = Utils.findRequiredViewAsType(source, R.id.truck_num, "field 'truckNum'", TextView.class);
    target.truckType = Utils.findRequiredViewAsType(source, R.id.truck_type, "field 'truckType'", TextView.class);
    target.truckDisplacement = Utils.findRequiredViewAsType(source, R.id.truck_displacement, "field 'truckDisplacement'", TextView.class);
    target.dateOfPick = Utils.findRequiredViewAsType(source, R.id.date_of_pick, "field 'dateOfPick'", TextView.class);
    // The pick-up row is also required but is not stored on the activity, so nothing later reads
    // it.
    Utils.findRequiredViewAsType(source, R.id.pick_truck, "field 'pickTruck'", LinearLayout.class);
    target.leaseDays = Utils.findRequiredViewAsType(source, R.id.lease_days, "field 'leaseDays'", TextView.class);
    target.dateOfReturn = Utils.findRequiredViewAsType(source, R.id.date_of_return, "field 'dateOfReturn'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    target.truckTotalLeaseMoney = Utils.findRequiredViewAsType(source, R.id.truck_total_lease_money, "field 'truckTotalLeaseMoney'", TextView.class);
    target.truckDeposit = Utils.findRequiredViewAsType(source, R.id.truck_deposit, "field 'truckDeposit'", TextView.class);
    target.noDeductibleMoney = Utils.findRequiredViewAsType(source, R.id.no_deductible_money, "field 'noDeductibleMoney'", TextView.class);
    target.exceedCost = Utils.findRequiredViewAsType(source, R.id.exceed_cost, "field 'exceedCost'", TextView.class);
    target.damageCast = Utils.findRequiredViewAsType(source, R.id.damage_cast, "field 'damageCast'", TextView.class);
    target.timeOutCost = Utils.findRequiredViewAsType(source, R.id.time_out_cost, "field 'timeOutCost'", TextView.class);
    target.payTotalMoney = Utils.findRequiredViewAsType(source, R.id.pay_total_money, "field 'payTotalMoney'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.stagesType = Utils.findRequiredViewAsType(source, R.id.stages_type, "field 'stagesType'", TextView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'driverPhone'", TextView.class);
    target.noDeductibleOrigin = Utils.findRequiredViewAsType(source, R.id.no_deductible_origin, "field 'noDeductibleOrigin'", TextView.class);
    target.cancelOrderTime = Utils.findRequiredViewAsType(source, R.id.cancel_order_time, "field 'cancelOrderTime'", TextView.class);
    target.cancelOrderReason = Utils.findRequiredViewAsType(source, R.id.cancel_order_reason, "field 'cancelOrderReason'", TextView.class);
    target.cancelRemark = Utils.findRequiredViewAsType(source, R.id.cancel_remark, "field 'cancelRemark'", TextView.class);
    target.mTvContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'mTvContractType'", TextView.class);
    // The contract row is looked up once for its listener. The error text names both the field and
    // the method that depend on it.
    view = Utils.findRequiredView(source, R.id.contract_type, "field 'mContractType' and method 'onViewClicked'");
    // castView only checks that the row is a RelativeLayout and fails with the field name if it is
    // not; its return value is discarded.
    Utils.castView(view, R.id.contract_type, "field 'mContractType'", RelativeLayout.class);
    contractTypeView = view;
    // Each debounced listener forwards the tapped view to onViewClicked, which tells the three
    // apart by view id. The debounce drops a tap that arrives while another is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The service amount label is bound after the contract row. The order does not matter because
    // each lookup is independent.
    target.serviceMoney = Utils.findRequiredViewAsType(source, R.id.service_money, "field 'serviceMoney'", TextView.class);
    // The back button shares onViewClicked with the other two views, so finishing depends on that
    // method's id check matching this view.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The monthly-pay row is the last lookup. A missing row throws here, after all earlier fields
    // have already been assigned.
    view = Utils.findRequiredView(source, R.id.pay_monthly, "method 'onViewClicked'");
    payMonthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LeaseCancelOrderDetailActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor assigned are cleared; the presence-only lookups left nothing
    // to undo.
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
    target.cancelOrderTime = null;
    target.cancelOrderReason = null;
    target.cancelRemark = null;
    target.mTvContractType = null;
    target.serviceMoney = null;

    // Listeners are removed from the held views before the references are dropped, so the views no
    // longer point back at the activity through the anonymous listener classes.
    contractTypeView.setOnClickListener(null);
    this.contractTypeView = null;
    backView.setOnClickListener(null);
    this.backView = null;
    payMonthlyView.setOnClickListener(null);
    this.payMonthlyView = null;
  }
}
