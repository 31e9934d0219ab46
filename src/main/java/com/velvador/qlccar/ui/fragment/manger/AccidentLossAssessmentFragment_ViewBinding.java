/*
 * Fills the fragment's list field and swipe-layout field from the inflated view in the
 * constructor, and sets both back to null in unbind. findRequiredViewAsType fails at once when an
 * id is missing or names the wrong view type.
 */
package com.velvador.qlccar.ui.fragment.manger;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class AccidentLossAssessmentFragment_ViewBinding implements Unbinder {
  public AccidentLossAssessmentFragment target;

  public AccidentLossAssessmentFragment_ViewBinding(AccidentLossAssessmentFragment target,
      View source) {
    this.target = target;

    target.repairList = Utils.findRequiredViewAsType(source, R.id.repair_list, "field 'repairList'", RecyclerView.class);
    target.repairSwipeLayout = Utils.findRequiredViewAsType(source, R.id.repair_swipe_layout, "field 'repairSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AccidentLossAssessmentFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly running again on a
    // fragment whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairList = null;
    target.repairSwipeLayout = null;
  }
}
