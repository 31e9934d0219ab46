/*
 * Connects SubscribeLeaseTruckSuccessActivity to its layout. The constructor assigns the two text
 * views to the activity's fields. It also routes clicks on both the back and confirm views to
 * onViewClicked, which tells them apart by view id. unbind clears the fields and both listeners. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class SubscribeLeaseTruckSuccessActivity_ViewBinding implements Unbinder {
  public SubscribeLeaseTruckSuccessActivity target;

  /**
   * This field and viewConfirm are kept so that unbind can detach their listeners.
   */
  public View viewBack;

  public View viewConfirm;

  public SubscribeLeaseTruckSuccessActivity_ViewBinding(
      final SubscribeLeaseTruckSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.forwardInfo = Utils.findRequiredViewAsType(source, R.id.forwardInfo, "field 'forwardInfo'", TextView.class);
    // No type check is made because the activity holds no field for this view; it is needed only
    // for its click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeLeaseTruckSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound fields and listeners are cleared; the views themselves are left to the
    // activity's layout.
    target.titleName = null;
    target.forwardInfo = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
