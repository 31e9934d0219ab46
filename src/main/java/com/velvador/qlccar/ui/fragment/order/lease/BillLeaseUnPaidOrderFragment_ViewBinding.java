/*
 * Binds the two view fields of BillLeaseUnPaidOrderFragment from a root view by id, and nulls them
 * on unbind. findRequiredViewAsType fails when rvOrderList or mSwipeRefresh is missing or has the
 * wrong type. unbind may run only once: a repeated call throws IllegalStateException.
 */
package com.velvador.qlccar.ui.fragment.order.lease;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class BillLeaseUnPaidOrderFragment_ViewBinding implements Unbinder {
  public BillLeaseUnPaidOrderFragment target;

  public BillLeaseUnPaidOrderFragment_ViewBinding(BillLeaseUnPaidOrderFragment target,
      View source) {
    this.target = target;

    target.orderList = Utils.findRequiredViewAsType(source, R.id.rvOrderList, "field 'orderList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BillLeaseUnPaidOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any second unbind fail at the check above.
    this.target = null;

    target.orderList = null;
    target.mSwipeRefresh = null;
  }
}
