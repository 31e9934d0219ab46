/*
 * Binds ContractAddressActivity's three typed fields and routes clicks on back, submit and the
 * picker trigger to onViewClicked through debounced listeners. unbind clears these once and throws
 * if it is called again.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class ContractAddressActivity_ViewBinding implements Unbinder {
  public ContractAddressActivity target;

  /**
   * These three clickable views are kept only so unbind can remove their listeners.
   */
  public View viewBack;

  public View viewSubmit;

  public View viewCityPicker;

  public ContractAddressActivity_ViewBinding(final ContractAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view has the wrong type,
    // so these fields are non-null once construction finishes.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.provinces = Utils.findRequiredViewAsType(source, R.id.provinces, "field 'provinces'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The picker trigger is looked up by its raw id, the same number used in onViewClicked.
    view = Utils.findRequiredView(source, 2131296936, "method 'onViewClicked'");
    viewCityPicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContractAddressActivity target = this.target;
    // Nulling target first marks the binding as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.provinces = null;
    target.addressDetail = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCityPicker.setOnClickListener(null);
    viewCityPicker = null;
  }
}
