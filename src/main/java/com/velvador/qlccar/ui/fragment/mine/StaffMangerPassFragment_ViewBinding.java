/*
 * Binds the pass fragment's staffList, staffCheckStatus and checkboxImage fields to their views
 * and sends delete and checkbox clicks through debounced listeners to onViewClicked, which
 * switches on view id. unbind runs only once; it nulls those three fields and detaches both
 * listeners.
 */
package com.velvador.qlccar.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class StaffMangerPassFragment_ViewBinding implements Unbinder {
  public StaffMangerPassFragment target;

  /**
   * The fragment has no delete field, so this reference exists only for unbind.
   */
  public View deleteView;

  public View checkBoxView;

  public StaffMangerPassFragment_ViewBinding(StaffMangerPassFragment target, View source) {
    this.target = target;

    target.staffList = Utils.findRequiredViewAsType(source, R.id.staffList, "field 'staffList'", RecyclerView.class);
    target.staffCheckStatus = Utils.findRequiredViewAsType(source, R.id.staffCheckStatus, "field 'staffCheckStatus'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    // The cast only checks that the delete view is a TextView; its result is not stored.
    Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bottom view is looked up only so that binding fails if the layout lacks it; nothing is
    // stored.
    Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onViewClicked'");
    Utils.castView(view, R.id.checkbox, "field 'checkBox'", LinearLayout.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkboxImage = Utils.findRequiredViewAsType(source, R.id.checkbox_image, "field 'checkboxImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    StaffMangerPassFragment target = this.target;
    // A repeated unbind throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staffList = null;
    target.staffCheckStatus = null;
    target.checkboxImage = null;

    // Detaching the listeners drops their captured reference to the fragment.
    deleteView.setOnClickListener(null);
    deleteView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
  }
}
