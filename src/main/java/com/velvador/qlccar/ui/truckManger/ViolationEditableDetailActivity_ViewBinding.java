/*
 * Binds the fields of a ViolationEditableDetailActivity to views found under a layout root, and
 * sends clicks on the back and submit views to its onViewClicked. The constructor looks up, casts
 * and stores each view. It also keeps the two clickable views in its own fields so that unbind can
 * later detach their listeners. unbind clears the activity's view fields and this binding's
 * references, and it may run only once per binding.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class ViolationEditableDetailActivity_ViewBinding implements Unbinder {
  public ViolationEditableDetailActivity target;

  public View backView;

  public View enterSubmitDataView;

  public ViolationEditableDetailActivity_ViewBinding(final ViolationEditableDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string only
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // The view is also kept here because unbind needs it to remove the click listener after
    // target.back has been nulled.
    backView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a posted
    // main-thread reset runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, and fails with an error
    // naming the field if the view is missing or of another class.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.vehicleNum = Utils.findRequiredViewAsType(source, R.id.vehicle_num, "field 'vehicleNum'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.violationTime = Utils.findRequiredViewAsType(source, R.id.violation_time, "field 'violationTime'", TextView.class);
    target.disposeStatus = Utils.findRequiredViewAsType(source, R.id.dispose_status, "field 'disposeStatus'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.error_description, "field 'errorDescription'", TextView.class);
    target.deductMark = Utils.findRequiredViewAsType(source, R.id.deduct_mark, "field 'deductMark'", TextView.class);
    target.violationContent = Utils.findRequiredViewAsType(source, R.id.violation_content, "field 'violationContent'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.my_pay_money, "field 'myPayMoney'", TextView.class);
    target.violationRoad = Utils.findRequiredViewAsType(source, R.id.violation_road, "field 'violationRoad'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enter_submit_data, "field 'enterSubmitData' and method 'onViewClicked'");
    Utils.castView(view, R.id.enter_submit_data, "field 'enterSubmitData'", Button.class);
    // This reference is the one unbind uses to clear the submit button's listener.
    enterSubmitDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.violationMoney = Utils.findRequiredViewAsType(source, R.id.violation_money, "field 'violationMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ViolationEditableDetailActivity target = this.target;
    // target is set to null before the fields are reset, so a second unbind call fails here
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.vehicleNum = null;
    target.shopName = null;
    target.violationTime = null;
    target.disposeStatus = null;
    target.deductMark = null;
    target.violationContent = null;
    target.violationRoad = null;
    target.recycler = null;
    target.violationMoney = null;

    // Dropping the listeners releases the views' hold on the anonymous listeners, which reference
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    enterSubmitDataView.setOnClickListener(null);
    enterSubmitDataView = null;
  }
}
