/*
 * Fills HgcAllOrderFragment's list and swipe-layout fields from the inflated layout and clears
 * them on unbind. findRequiredViewAsType throws if either view is missing or has the wrong type.
 */
package com.velvador.qlccar.ui.fragment.order.hgc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class HgcAllOrderFragment_ViewBinding implements Unbinder {
  public HgcAllOrderFragment target;

  public HgcAllOrderFragment_ViewBinding(HgcAllOrderFragment target, View source) {
    this.target = target;

    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HgcAllOrderFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderList = null;
    target.mSwipeRefresh = null;
  }
}
