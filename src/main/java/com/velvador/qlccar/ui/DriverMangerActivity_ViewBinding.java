/*
 * ButterKnife binding for the driver list screen. The constructor fills the title and list fields
 * by ID and sends back and add clicks to onViewClicked through debouncing listeners, so a quick
 * double tap fires only once. ButterKnife's required lookups throw if the layout has no view with
 * the given ID. unbind clears everything the constructor set.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class DriverMangerActivity_ViewBinding implements Unbinder {
  public DriverMangerActivity target;

  public View backView;

  public View addView;

  public DriverMangerActivity_ViewBinding(final DriverMangerActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.myDriverList = Utils.findRequiredViewAsType(source, R.id.my_driver_list, "field 'myDriverList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverMangerActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.myDriverList = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so a view that
    // outlives the screen does not keep it in memory.
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
