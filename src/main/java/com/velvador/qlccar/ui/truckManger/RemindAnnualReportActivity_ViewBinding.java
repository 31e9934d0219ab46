/*
 * Connects RemindAnnualReportActivity to its layout. The constructor finds four views into the
 * activity's fields and sends clicks on the back and vehicle-choice views to onViewClicked; unbind
 * undoes all of it.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class RemindAnnualReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is caught.
   */
  public RemindAnnualReportActivity target;

  /**
   * The click views are kept here so unbind can remove their listeners.
   */
  public View backView;

  public View chooseVehicleView;

  public RemindAnnualReportActivity_ViewBinding(RemindAnnualReportActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes the lookup throw; the quoted text names the
    // field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.factoryList = Utils.findRequiredViewAsType(source, R.id.factoryList, "field 'factoryList'", RecyclerView.class);
    target.factorySwipeLayout = Utils.findRequiredViewAsType(source, R.id.factorySwipeLayout, "field 'factorySwipeLayout'", SwipeRefreshLayout.class);
    target.inputVehicle = Utils.findRequiredViewAsType(source, R.id.inputVehicle, "field 'inputVehicle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseVehicleView, "method 'onViewClicked'");
    chooseVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemindAnnualReportActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.factoryList = null;
    target.factorySwipeLayout = null;
    target.inputVehicle = null;

    backView.setOnClickListener(null);
    backView = null;
    chooseVehicleView.setOnClickListener(null);
    chooseVehicleView = null;
  }
}
