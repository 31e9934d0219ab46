/*
 * Binds MineFragment's views from its root view. Three fields are filled directly, and eleven
 * clickable views each get a debounced listener that passes the clicked view to onViewClicked.
 * Each clickable view is also kept in its own field so unbind can remove its listener. unbind
 * undoes the binding once, nulling the fragment's fields and this binding's references, and a
 * second call throws.
 */
package com.velvador.qlccar.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public MineFragment target;

  /**
   * Kept only so unbind can detach the listener; the View fields below serve the same purpose.
   */
  public View companyMangerView;
  public View personalCenterView;
  public View leaseOrderView;
  public View billOrderView;
  public View leasePledgeView;
  public View driverMangerView;
  public View toBeDevelopView;
  public View electronicContractView;
  public View logoutView;
  public View myAddressView;
  public View invoiceView;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView; the description string names the field in that message.
    target.userPhoneNum = Utils.findRequiredViewAsType(source, R.id.userPhoneNum, "field 'userPhoneNum'", TextView.class);
    View view;
    // companyManger is both a bound field and a click target, so one lookup is cast into the field
    // and also kept in view for the listener.
    target.companyManger = Utils.castView(view = Utils.findRequiredView(source, R.id.companyManger, "field 'companyManger' and method 'onViewClicked'"), R.id.companyManger, "field 'companyManger'", RelativeLayout.class);
    companyMangerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast: the divider is held as a plain View.
    target.companyMangerLine = Utils.findRequiredView(source, R.id.companyMangerLine, "field 'companyMangerLine'");
    // view is reused, and each lookup is saved to its own field before the next one reassigns it.
    view = Utils.findRequiredView(source, R.id.personalCenter, "method 'onViewClicked'");
    personalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leaseOrder, "method 'onViewClicked'");
    leaseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.billOrder, "method 'onViewClicked'");
    billOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leasePledge, "method 'onViewClicked'");
    leasePledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverManger, "method 'onViewClicked'");
    driverMangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toBeDevelop, "method 'onViewClicked'");
    toBeDevelopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.electronicContract, "method 'onViewClicked'");
    electronicContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAddress, "method 'onViewClicked'");
    myAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice, "method 'onViewClicked'");
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws here instead of failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so the check above catches any later call.
    this.target = null;

    target.userPhoneNum = null;
    target.companyManger = null;
    target.companyMangerLine = null;

    // The listeners capture the fragment, so removing them drops the views' hold on it.
    companyMangerView.setOnClickListener(null);
    companyMangerView = null;
    personalCenterView.setOnClickListener(null);
    personalCenterView = null;
    leaseOrderView.setOnClickListener(null);
    leaseOrderView = null;
    billOrderView.setOnClickListener(null);
    billOrderView = null;
    leasePledgeView.setOnClickListener(null);
    leasePledgeView = null;
    driverMangerView.setOnClickListener(null);
    driverMangerView = null;
    toBeDevelopView.setOnClickListener(null);
    toBeDevelopView = null;
    electronicContractView.setOnClickListener(null);
    electronicContractView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    myAddressView.setOnClickListener(null);
    myAddressView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
  }
}
