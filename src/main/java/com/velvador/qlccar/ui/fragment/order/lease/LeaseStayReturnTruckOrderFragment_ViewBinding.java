/*
 * Binds the fragment's list and swipe-refresh views from the inflated layout and releases them;
 * unbind works once, and a second call throws IllegalStateException.
 */
package com.velvador.qlccar.ui.fragment.order.lease;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class LeaseStayReturnTruckOrderFragment_ViewBinding implements Unbinder {
    public LeaseStayReturnTruckOrderFragment target;

    public LeaseStayReturnTruckOrderFragment_ViewBinding(LeaseStayReturnTruckOrderFragment target, View source) {
        this.target = target;

        // Required lookups: a view missing from the layout, or of another type, fails here during
        // binding.
        target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LeaseStayReturnTruckOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail the check above.
        this.target = null;

        target.orderList = null;
        target.mSwipeRefresh = null;
    }
}
