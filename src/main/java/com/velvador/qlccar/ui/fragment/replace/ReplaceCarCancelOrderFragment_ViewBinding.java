/*
 * Looks up the fragment's list and swipe layout in the inflated view and stores them in its
 * fields, then nulls those fields on unbind.
 */
package com.velvador.qlccar.ui.fragment.replace;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class ReplaceCarCancelOrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until the first unbind, which sets it to null.
   */
  public ReplaceCarCancelOrderFragment target;

  public ReplaceCarCancelOrderFragment_ViewBinding(ReplaceCarCancelOrderFragment target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field when the ID is absent or the view has a different
    // type.
    target.repairList = Utils.findRequiredViewAsType(source, R.id.repair_list, "field 'repairList'", RecyclerView.class);
    target.repairSwipeLayout = Utils.findRequiredViewAsType(source, R.id.repair_swipe_layout, "field 'repairSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReplaceCarCancelOrderFragment target = this.target;
    // Calling unbind twice throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairList = null;
    target.repairSwipeLayout = null;
  }
}
