/*
 * Assigns the fragment's two view fields from views found by id in the given layout, and sets them
 * back to null on unbind.
 */
package com.velvador.qlccar.ui.fragment.order.lease;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class MonthlyPayNoDeductionFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value marks the bindings as already cleared.
     */
    public MonthlyPayNoDeductionFragment target;

    public MonthlyPayNoDeductionFragment_ViewBinding(MonthlyPayNoDeductionFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // of another type.
        target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MonthlyPayNoDeductionFragment target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderList = null;
        target.mSwipeRefresh = null;
    }
}
