/*
 * Binds and clears RepairUnPaidFragment's two view fields. The constructor looks up repair_list
 * and repair_swipeLayout in the root view as required views, so a layout without either id fails
 * at once. unbind nulls both fields and throws IllegalStateException if called a second time.
 */
package com.velvador.qlccar.ui.fragment.repair;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import butterknife.internal.Utils;

public class RepairUnPaidFragment_ViewBinding implements Unbinder {
    public RepairUnPaidFragment target;

    public RepairUnPaidFragment_ViewBinding(RepairUnPaidFragment target, View source) {
        this.target = target;

        target.repairList = Utils.findRequiredViewAsType(source, R.id.repair_list, "field 'repairList'", RecyclerView.class);
        target.repairSwipeLayout = Utils.findRequiredViewAsType(source, R.id.repair_swipeLayout, "field 'repairSwipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RepairUnPaidFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.repairList = null;
        target.repairSwipeLayout = null;
    }
}
