/*
 * Binds the fragment's list and swipe layout from its inflated layout, and clears both fields
 * again on unbind.
 */
package com.velvador.qlccar.ui.fragment.repair;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import butterknife.internal.Utils;

public class RepairOutFragment_ViewBinding implements Unbinder {
  public RepairOutFragment target;

  /**
   * findRequiredViewAsType fails if either id is missing or has another type, so the fields are
   * set only when both views exist.
   */
  public RepairOutFragment_ViewBinding(RepairOutFragment target, View source) {
    this.target = target;

    target.repairList = Utils.findRequiredViewAsType(source, R.id.repair_list, "field 'repairList'", RecyclerView.class);
    target.repairSwipeLayout = Utils.findRequiredViewAsType(source, R.id.repair_swipe_layout, "field 'repairSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RepairOutFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairList = null;
    target.repairSwipeLayout = null;
  }
}
