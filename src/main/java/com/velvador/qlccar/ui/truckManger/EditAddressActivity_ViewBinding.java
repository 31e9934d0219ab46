/*
 * Binds EditAddressActivity's fields to views in a source view, and routes clicks on the back,
 * right-title and choose-address views to its onViewClicked. The constructor looks up each view by
 * id and fails on one that is missing or of the wrong type. unbind nulls the activity's fields,
 * detaches the three listeners, and throws if it is called a second time.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so its null value shows the bindings are gone.
   */
  public EditAddressActivity target;

  /**
   * Each clickable view is kept here so unbind can remove the listener from that exact view.
   */
  public View backView;

  public View rightTitleView;

  public View chooseAddressView;

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap cannot save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    // The save title goes to onViewClicked too; the debouncing also stops a fast double tap from
    // submitting the address twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name, phone and region views get no listener; only their fields are set.
    target.receiveUserName = Utils.findRequiredViewAsType(source, R.id.receive_user_name, "field 'receiveUserName'", EditText.class);
    target.receiveUserPhone = Utils.findRequiredViewAsType(source, R.id.receive_user_phone, "field 'receiveUserPhone'", EditText.class);
    target.provinces = Utils.findRequiredViewAsType(source, R.id.provinces, "field 'provinces'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_choose_address, "field 'linearChooseAddress' and method 'onViewClicked'");
    // The choose-address view is cast only to check its type. The activity has no field for it, so
    // chooseAddressView and its listener are the only links to it.
    Utils.castView(view, R.id.linear_choose_address, "field 'linearChooseAddress'", LinearLayout.class);
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", EditText.class);
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // Reading target first and then nulling it makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views held in the activity's fields are nulled here; the choose-address view is
    // released through chooseAddressView below.
    target.back = null;
    target.titleName = null;
    target.rightTitle = null;
    target.receiveUserName = null;
    target.receiveUserPhone = null;
    target.provinces = null;
    target.addressDetail = null;

    backView.setOnClickListener(null);
    backView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
  }
}
