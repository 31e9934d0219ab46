/*
 * Connects the lease vehicle detail screen's views to the activity's fields. The constructor looks
 * up each required view by id in source, assigns it to the activity, and gives the clickable ones
 * a debouncing listener that forwards to the activity's onViewClicked. The binding keeps its own
 * reference to every view that gets a listener, the date and total-price views in an array and the
 * rest in fields, so unbind can detach those listeners later. unbind must follow the constructor
 * and may run only once; it nulls the activity's view fields, clears every listener and drops its
 * own references.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class TruckLeaseVehicleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public TruckLeaseVehicleDetailActivity target;

  /**
   * This and the following View fields hold the views that received a click listener, kept only so
   * unbind can remove each listener.
   */
  public View backView;

  public View commitOrderView;

  public View loanCalculatorView;

  public View selectPayTypeView;

  public View checkLeaseView;

  public View leaseProposalView;

  public View leaseProtocolView;

  /**
   * The pick date, return date and total price views, which share one listener loop here and one
   * clearing loop in unbind.
   */
  private View[] tappableViews;

  /**
   * Lookups run top to bottom. If an id is missing from source, the required-view lookup throws
   * and every later field stays unset; the description string names the field or method in that
   * error.
   */
  public TruckLeaseVehicleDetailActivity_ViewBinding(TruckLeaseVehicleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.truckImage = Utils.findRequiredViewAsType(source, R.id.trunk_image, "field 'truckImage'", ImageView.class);
    target.truckType = Utils.findRequiredViewAsType(source, R.id.trunk_type, "field 'truckType'", TextView.class);
    target.truckName = Utils.findRequiredViewAsType(source, R.id.trunk_name, "field 'truckName'", TextView.class);
    target.truckEnergyType = Utils.findRequiredViewAsType(source, R.id.trunk_energy_type, "field 'truckEnergyType'", TextView.class);
    target.truckDisplacement = Utils.findRequiredViewAsType(source, R.id.trunk_displacement, "field 'truckDisplacement'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    target.truckTotalMoney = Utils.findRequiredViewAsType(source, R.id.trunk_total_money, "field 'truckTotalMoney'", TextView.class);
    target.depositMoney = Utils.findRequiredViewAsType(source, R.id.deposit_money, "field 'depositMoney'", TextView.class);
    target.accident = Utils.findRequiredViewAsType(source, R.id.freight_accidents, "field 'accident'", TextView.class);
    target.payTotalMoney = Utils.findRequiredViewAsType(source, R.id.pay_total_money, "field 'payTotalMoney'", TextView.class);
    target.returnDate = Utils.findRequiredViewAsType(source, R.id.return_date, "field 'returnDate'", TextView.class);
    target.pickDate = Utils.findRequiredViewAsType(source, R.id.pick_date, "field 'pickDate'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    // The total price view is looked up only to receive a listener. The activity has no field for
    // it, so unbind clears its listener through tappableViews alone.
    TextView totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    // The pick-up and return dates are chosen by tapping them, and the price table opens from
    // the total price; onViewClicked opens the pickers and the table.
    tappableViews = new View[] {target.pickDate, target.returnDate, totalPrice};
    for (View tappable : tappableViews) {
      // Each tapped view gets its own listener instance, all calling the same onViewClicked.
      tappable.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
    target.checkBuyHelp = Utils.findRequiredViewAsType(source, R.id.check_buy_help, "field 'checkBuyHelp'", CheckBox.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    // findRequiredView returns an untyped view; castView then checks it is a RelativeLayout before
    // it goes into select_pay_type, while the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.select_pay_type, "field 'select_pay_type' and method 'onViewClicked'");
    target.select_pay_type = Utils.castView(view, R.id.select_pay_type, "field 'select_pay_type'", RelativeLayout.class);
    selectPayTypeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled. All
    // targets route to the single onViewClicked, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noDeductible = Utils.findRequiredViewAsType(source, R.id.no_deductible, "field 'noDeductible'", TextView.class);
    target.discountMoney = Utils.findRequiredViewAsType(source, R.id.discount_money, "field 'discountMoney'", TextView.class);
    target.tvPersonalLeaseCar = Utils.findRequiredViewAsType(source, R.id.tv_personal_lease_car, "field 'tvPersonalLeaseCar'", TextView.class);
    target.tvCompanyLeaseCar = Utils.findRequiredViewAsType(source, R.id.tv_company_lease_car, "field 'tvCompanyLeaseCar'", TextView.class);
    target.serviceMoney = Utils.findRequiredViewAsType(source, R.id.service_money, "field 'serviceMoney'", TextView.class);
    // The back view is bound only for clicks, so the activity gets no field for it and only
    // backView holds it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_order, "method 'onViewClicked'");
    commitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toLoanCalculator, "method 'onViewClicked'");
    loanCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkLease, "method 'onViewClicked'");
    checkLeaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lease_proposal, "method 'onViewClicked'");
    leaseProposalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lease_protocol, "method 'onViewClicked'");
    leaseProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of unbind work on the
    // activity, while a repeat call fails at the null check.
    TruckLeaseVehicleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.truckImage = null;
    target.truckType = null;
    target.truckName = null;
    target.truckEnergyType = null;
    target.truckDisplacement = null;
    target.shopName = null;
    target.shopAddress = null;
    target.truckTotalMoney = null;
    target.depositMoney = null;
    target.accident = null;
    target.payTotalMoney = null;
    target.returnDate = null;
    target.pickDate = null;
    target.days = null;
    target.checkBuyHelp = null;
    target.tv_pay_type = null;
    target.select_pay_type = null;
    target.noDeductible = null;
    target.discountMoney = null;
    target.tvPersonalLeaseCar = null;
    target.tvCompanyLeaseCar = null;
    target.serviceMoney = null;

    // Listeners are cleared through the binding's own references, which stay valid even though the
    // activity's fields were nulled above; select_pay_type, for instance, is already null on the
    // activity when its listener is removed through selectPayTypeView.
    for (View tappable : tappableViews) {
      tappable.setOnClickListener(null);
    }
    tappableViews = null;
    selectPayTypeView.setOnClickListener(null);
    selectPayTypeView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitOrderView.setOnClickListener(null);
    commitOrderView = null;
    loanCalculatorView.setOnClickListener(null);
    loanCalculatorView = null;
    checkLeaseView.setOnClickListener(null);
    checkLeaseView = null;
    leaseProposalView.setOnClickListener(null);
    leaseProposalView = null;
    leaseProtocolView.setOnClickListener(null);
    leaseProtocolView = null;
  }
}
