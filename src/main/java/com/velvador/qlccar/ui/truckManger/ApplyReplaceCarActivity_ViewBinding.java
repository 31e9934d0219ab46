/*
 * Wires ApplyReplaceCarActivity to its layout. Each view is looked up by id and type, failing with
 * an exception if it is missing, and assigned to the activity's bound field. Clicks on the back,
 * vehicle-picker, shop-picker and submit views go through debouncing listeners to onViewClicked.
 * Several label and container views are only checked for presence and are not stored. unbind
 * clears the fields and detaches the four listeners.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class ApplyReplaceCarActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  public ApplyReplaceCarActivity target;

  /**
   * The four click views are kept so that unbind can remove their listeners.
   */
  public View backView;

  public View chooseVehicleNumView;

  public View chooseShopView;

  public View submitView;

  public ApplyReplaceCarActivity_ViewBinding(final ApplyReplaceCarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on a view does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The result is discarded; the call only verifies that this view exists with the expected type
    // and throws if it does not.
    Utils.findRequiredViewAsType(source, R.id.vehicle_num, "field 'vehicleNum'", TextView.class);
    target.vehicleNumText = Utils.findRequiredViewAsType(source, R.id.choose_vehicle_num_text, "field 'vehicleNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_vehicle_num, "field 'realChooseVehicleNum' and method 'onViewClicked'");
    // The cast checks the picker's type, but the view is kept only in chooseVehicleNumView for
    // listener cleanup, not on the activity.
    Utils.castView(view, R.id.choose_vehicle_num, "field 'realChooseVehicleNum'", RelativeLayout.class);
    chooseVehicleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.replace_shop, "field 'replaceShop'", TextView.class);
    target.replaceShopText = Utils.findRequiredViewAsType(source, R.id.replace_shop_text, "field 'replaceShopText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_replace_shop, "field 'realChooseReplaceShop' and method 'onViewClicked'");
    Utils.castView(view, R.id.choose_replace_shop, "field 'realChooseReplaceShop'", RelativeLayout.class);
    chooseShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.contact_user, "field 'contactUser'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.input_contact_name, "field 'inputContactName'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.contact_phone_num, "field 'contactPhoneNum'", TextView.class);
    target.inputContactPhone = Utils.findRequiredViewAsType(source, R.id.input_contact_phone, "field 'inputContactPhone'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.real_input_contact_phone, "field 'realInputContactPhone'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.mileage, "field 'mileage'", TextView.class);
    target.inputReplaceReason = Utils.findRequiredViewAsType(source, R.id.input_replace_reason, "field 'inputReplaceReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enter_submit_data, "field 'enterSubmitData' and method 'onViewClicked'");
    target.enterSubmitData = Utils.castView(view, R.id.enter_submit_data, "field 'enterSubmitData'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contactUserName = Utils.findRequiredViewAsType(source, R.id.contact_user_name, "field 'contactUserName'", EditText.class);
  }

  @Override
  public void unbind() {
    ApplyReplaceCarActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.vehicleNumText = null;
    target.replaceShopText = null;
    target.inputContactPhone = null;
    target.inputReplaceReason = null;
    target.enterSubmitData = null;
    target.contactUserName = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // into it after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    chooseVehicleNumView.setOnClickListener(null);
    chooseVehicleNumView = null;
    chooseShopView.setOnClickListener(null);
    chooseShopView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
