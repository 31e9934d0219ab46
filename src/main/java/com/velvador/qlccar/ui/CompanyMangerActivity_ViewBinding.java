/*
 * Connects the company management layout to its activity. The back button, title and invite-code
 * text are stored in the activity's fields, and clicks on back and on the staff-management entry
 * both go to onViewClicked, which tells them apart by view id. unbind clears the fields and both
 * listeners and throws if it is called a second time.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class CompanyMangerActivity_ViewBinding implements Unbinder {
  public CompanyMangerActivity target;

  public View backClickView;

  /**
   * The staff-management view has no field in the activity; it is kept here only so unbind can
   * remove its listener.
   */
  public View staffMangerClickView;

  public CompanyMangerActivity_ViewBinding(final CompanyMangerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.userInventCode = Utils.findRequiredViewAsType(source, R.id.user_invent_code, "field 'userInventCode'", TextView.class);
    // The description names only the method, because this view is looked up only to attach the
    // click forwarding.
    view = Utils.findRequiredView(source, R.id.staff_manger, "method 'onViewClicked'");
    staffMangerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyMangerActivity target = this.target;
    // target is the "still bound" flag; once it is cleared, any further call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.userInventCode = null;

    // Both listeners capture the activity, so they are removed from their views to release it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    staffMangerClickView.setOnClickListener(null);
    staffMangerClickView = null;
  }
}
