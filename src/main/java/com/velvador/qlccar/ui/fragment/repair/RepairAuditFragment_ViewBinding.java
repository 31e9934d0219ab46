/*
 * Binds the RecyclerView and SwipeRefreshLayout of RepairAuditFragment by view id from the given
 * source view, failing if either one is missing or has another type.
 */
package com.velvador.qlccar.ui.fragment.repair;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class RepairAuditFragment_ViewBinding implements Unbinder {
  public RepairAuditFragment target;

  public RepairAuditFragment_ViewBinding(RepairAuditFragment target, View source) {
    this.target = target;

    target.repairList = Utils.findRequiredViewAsType(source, R.id.repair_list, "field 'repairList'", RecyclerView.class);
    target.repairSwipeLayout = Utils.findRequiredViewAsType(source, R.id.repair_swipe_layout, "field 'repairSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RepairAuditFragment target = this.target;
    // A second call throws, because the first one clears target before it nulls the fragment's
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairList = null;
    target.repairSwipeLayout = null;
  }
}
