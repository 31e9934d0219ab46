/*
 * Connects LeaseAllOrderFragment to its inflated layout. The constructor finds the list and swipe
 * layout by id in the source view and stores them in the fragment's fields. unbind clears those
 * fields and the target reference. Calling unbind a second time throws because the target is
 * already null.
 */
package com.velvador.qlccar.ui.fragment.order.lease;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class LeaseAllOrderFragment_ViewBinding implements Unbinder {
  public LeaseAllOrderFragment target;

  public LeaseAllOrderFragment_ViewBinding(LeaseAllOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either view is missing or of another type, naming the field
    // in the message.
    target.orderList = Utils.findRequiredViewAsType(source, R.id.orderList, "field 'orderList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeaseAllOrderFragment target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderList = null;
    target.mSwipeRefresh = null;
  }
}
