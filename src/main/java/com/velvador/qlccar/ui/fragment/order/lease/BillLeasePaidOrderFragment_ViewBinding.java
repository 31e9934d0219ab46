/*
 * Binds the two view fields of BillLeasePaidOrderFragment from a root view by id, and clears them
 * again. The constructor looks up rvOrderList and mSwipeRefresh through findRequiredViewAsType,
 * which fails when a view is missing or has the wrong type. unbind nulls both fields and works
 * only once.
 */
package com.velvador.qlccar.ui.fragment.order.lease;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class BillLeasePaidOrderFragment_ViewBinding implements Unbinder {
  public BillLeasePaidOrderFragment target;

  public BillLeasePaidOrderFragment_ViewBinding(BillLeasePaidOrderFragment target, View source) {
    this.target = target;

    target.orderList = Utils.findRequiredViewAsType(source, R.id.rvOrderList, "field 'orderList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BillLeasePaidOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.orderList = null;
    target.mSwipeRefresh = null;
  }
}
