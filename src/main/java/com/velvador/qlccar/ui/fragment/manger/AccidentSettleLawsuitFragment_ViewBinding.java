/*
 * Butter Knife binding for AccidentSettleLawsuitFragment. The constructor finds the list and the
 * swipe-refresh layout under the given root view and stores them in the fragment's fields, and
 * unbind sets them back to null so the fragment holds no views after teardown.
 */
package com.velvador.qlccar.ui.fragment.manger;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import butterknife.internal.Utils;

public class AccidentSettleLawsuitFragment_ViewBinding implements Unbinder {
  public AccidentSettleLawsuitFragment target;

  public AccidentSettleLawsuitFragment_ViewBinding(AccidentSettleLawsuitFragment target, View source) {
    this.target = target;

    target.repairList = Utils.findRequiredViewAsType(source, R.id.repair_list, "field 'repairList'", RecyclerView.class);
    target.repairSwipeLayout = Utils.findRequiredViewAsType(source, R.id.repair_swipe_layout, "field 'repairSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AccidentSettleLawsuitFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairList = null;
    target.repairSwipeLayout = null;
  }
}
