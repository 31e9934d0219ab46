/*
 * Wires the early-return layout to ApplyReturnCarActivity. The constructor looks up each required
 * view, stores it in the activity's fields, and routes clicks on back, choose_return_time and
 * form_submit to onViewClicked. unbind reverses this by nulling those fields and detaching the
 * three click listeners, and it can run only once. The views that carry listeners are also held in
 * this object's own fields, so unbind can still reach them after the activity's fields are
 * cleared.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class ApplyReturnCarActivity_ViewBinding implements Unbinder {
  public ApplyReturnCarActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the two view fields
   * below.
   */
  public View backView;

  public View chooseReturnTimeView;

  public View formSubmitView;

  public ApplyReturnCarActivity_ViewBinding(final ApplyReturnCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the given text names the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.truckPic = Utils.findRequiredViewAsType(source, R.id.truck_pic, "field 'truckPic'", ImageView.class);
    target.truckNum = Utils.findRequiredViewAsType(source, R.id.truck_num, "field 'truckNum'", TextView.class);
    target.truckType = Utils.findRequiredViewAsType(source, R.id.truck_type, "field 'truckType'", TextView.class);
    target.truckDisplacement = Utils.findRequiredViewAsType(source, R.id.truck_displacement, "field 'truckDisplacement'", TextView.class);
    target.dateOfPick = Utils.findRequiredViewAsType(source, R.id.date_of_pick, "field 'dateOfPick'", TextView.class);
    // The result is discarded: this lookup only requires that the pick_truck view exists, and the
    // return_truck lookup below does the same.
    Utils.findRequiredViewAsType(source, R.id.pick_truck, "field 'pickTruck'", LinearLayout.class);
    target.leaseDays = Utils.findRequiredViewAsType(source, R.id.leaseDays, "field 'leaseDays'", TextView.class);
    target.dateOfReturn = Utils.findRequiredViewAsType(source, R.id.date_of_return, "field 'dateOfReturn'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.return_truck, "field 'returnTruck'", LinearLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_return_time, "field 'chooseReturnTime' and method 'onViewClicked'");
    // Checked to be a RelativeLayout but not stored in the activity; only its click listener is
    // used.
    Utils.castView(view, R.id.choose_return_time, "field 'chooseReturnTime'", RelativeLayout.class);
    chooseReturnTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.truckTotalMoney = Utils.findRequiredViewAsType(source, R.id.truck_total_money, "field 'truckTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.form_submit, "field 'formSubmit' and method 'onViewClicked'");
    target.formSubmit = Utils.castView(view, R.id.form_submit, "field 'formSubmit'", Button.class);
    formSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.returnTime = Utils.findRequiredViewAsType(source, R.id.return_time, "field 'returnTime'", TextView.class);
    target.breakDays = Utils.findRequiredViewAsType(source, R.id.break_days, "field 'breakDays'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyReturnCarActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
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
    target.truckTotalMoney = null;
    target.formSubmit = null;
    target.returnTime = null;
    target.breakDays = null;

    // Listeners are removed from the saved views, so those views no longer hold callbacks into the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    chooseReturnTimeView.setOnClickListener(null);
    chooseReturnTimeView = null;
    formSubmitView.setOnClickListener(null);
    formSubmitView = null;
  }
}
