/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields from the inflated layout using
 * ButterKnife's Unbinder pattern. The constructor finds both views by id and fails if either is
 * absent or of another type. unbind clears the fields and drops the target.
 */
package com.velvador.qlccar.ui.fragment.replace;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class ReplaceCarToBeReplacedOrderFragment_ViewBinding implements Unbinder {
  public ReplaceCarToBeReplacedOrderFragment target;

  public ReplaceCarToBeReplacedOrderFragment_ViewBinding(
      ReplaceCarToBeReplacedOrderFragment target, View source) {
    this.target = target;

    target.repairList = Utils.findRequiredViewAsType(source, R.id.repair_list, "field 'repairList'", RecyclerView.class);
    target.repairSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'repairSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReplaceCarToBeReplacedOrderFragment target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment's callbacks rely on their null check of
    // repairSwipeLayout.
    target.repairList = null;
    target.repairSwipeLayout = null;
  }
}
