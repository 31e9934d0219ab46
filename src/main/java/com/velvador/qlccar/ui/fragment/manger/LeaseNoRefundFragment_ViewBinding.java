/*
 * Butter Knife binding for LeaseNoRefundFragment. The constructor fills orderList and
 * mSwipeRefresh from the root view and fails if either id is missing or has another type. unbind
 * clears both fields and its own target.
 */
package com.velvador.qlccar.ui.fragment.manger;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import butterknife.internal.Utils;

public class LeaseNoRefundFragment_ViewBinding implements Unbinder {
  public LeaseNoRefundFragment target;

  public LeaseNoRefundFragment_ViewBinding(LeaseNoRefundFragment target, View source) {
    this.target = target;

    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeaseNoRefundFragment target = this.target;
    // unbind works only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderList = null;
    target.mSwipeRefresh = null;
  }
}
