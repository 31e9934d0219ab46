/*
 * Binds the fragment's list and swipe-refresh views from the inflated layout and clears them
 * again; unbind may run only once, as a second call throws IllegalStateException.
 */
package com.velvador.qlccar.ui.fragment.order.lease;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class LeaseStayPickTruckOrderFragment_ViewBinding implements Unbinder {
    public LeaseStayPickTruckOrderFragment target;

    public LeaseStayPickTruckOrderFragment_ViewBinding(LeaseStayPickTruckOrderFragment target, View source) {
        this.target = target;

        // Required lookups: a missing or wrongly typed view with these ids fails here at binding
        // time rather than later.
        target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LeaseStayPickTruckOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        target.orderList = null;
        target.mSwipeRefresh = null;
    }
}
