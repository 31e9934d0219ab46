/*
 * Looks up the unpaid fragment's list and swipe layout by id in the root view, failing with a
 * message that names the field if either is missing, and nulls both on unbind.
 */
package com.velvador.qlccar.ui.fragment.order.hgc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class BillHgcUnPaidOrderFragment_ViewBinding implements Unbinder {
  public BillHgcUnPaidOrderFragment target;

  public BillHgcUnPaidOrderFragment_ViewBinding(BillHgcUnPaidOrderFragment target, View source) {
    this.target = target;

    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BillHgcUnPaidOrderFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's null checks on mSwipeRefresh keep late replies and errors from
    // touching the cleared view.
    target.orderList = null;
    target.mSwipeRefresh = null;
  }
}
