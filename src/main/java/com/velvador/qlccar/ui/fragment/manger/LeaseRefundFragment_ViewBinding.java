/*
 * Butter Knife binding for LeaseRefundFragment, using the same two view ids as its sibling
 * fragment. The constructor must run after the layout is inflated, because findRequiredViewAsType
 * throws for a missing view. unbind later sets both fields back to null.
 */
package com.velvador.qlccar.ui.fragment.manger;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import butterknife.internal.Utils;

public class LeaseRefundFragment_ViewBinding implements Unbinder {
  public LeaseRefundFragment target;

  public LeaseRefundFragment_ViewBinding(LeaseRefundFragment target, View source) {
    this.target = target;

    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeaseRefundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.orderList = null;
    target.mSwipeRefresh = null;
  }
}
