/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields from the inflated layout using
 * ButterKnife's Unbinder pattern. The constructor looks up both views by id and fails if either is
 * missing or has the wrong type. unbind clears both fields and the target.
 */
package com.velvador.qlccar.ui.fragment.replace;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class ReplaceCarReplaceOrderFragment_ViewBinding implements Unbinder {
  public ReplaceCarReplaceOrderFragment target;

  public ReplaceCarReplaceOrderFragment_ViewBinding(ReplaceCarReplaceOrderFragment target,
      View source) {
    this.target = target;

    target.repairList = Utils.findRequiredViewAsType(source, R.id.repair_list, "field 'repairList'", RecyclerView.class);
    target.repairSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'repairSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReplaceCarReplaceOrderFragment target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; the fragment's callbacks check repairSwipeLayout for
    // null before using it.
    target.repairList = null;
    target.repairSwipeLayout = null;
  }
}
