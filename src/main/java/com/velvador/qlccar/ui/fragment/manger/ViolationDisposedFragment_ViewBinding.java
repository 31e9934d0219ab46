/*
 * Looks up the fragment's list and swipe layout by id in the inflated view and clears them on
 * unbind, so the fragment must not use them after unbind.
 */
package com.velvador.qlccar.ui.fragment.manger;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class ViolationDisposedFragment_ViewBinding implements Unbinder {
  public ViolationDisposedFragment target;

  @UiThread
  public ViolationDisposedFragment_ViewBinding(ViolationDisposedFragment target, View source) {
    this.target = target;

    // Fails with the field name in the message if the view is missing or of another type.
    target.repairList = Utils.findRequiredViewAsType(source, R.id.repair_list, "field 'repairList'", RecyclerView.class);
    target.repairSwipeLayout = Utils.findRequiredViewAsType(source, R.id.repair_swipe_layout, "field 'repairSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViolationDisposedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check above.
    this.target = null;

    target.repairList = null;
    target.repairSwipeLayout = null;
  }
}
