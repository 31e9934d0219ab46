/*
 * Binds the pick-up fragment's list and swipe layout from its inflated layout and releases them on
 * unbind.
 */
package com.velvador.qlccar.ui.fragment.order.hgc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

/**
 * <pre>
 *     desc   : 提车订单 Fragment ViewBinding 实现类
 * </pre>
 */
public class HgcStayPickTruckOrderFragment_ViewBinding implements Unbinder {

    public HgcStayPickTruckOrderFragment target;

    public HgcStayPickTruckOrderFragment_ViewBinding(HgcStayPickTruckOrderFragment target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or has a different view type, so the layout
        // returned by getLayoutId must contain both ids.
        target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list , "field 'orderList'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh , "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HgcStayPickTruckOrderFragment target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the two views become null. The adapter and pageNum stay set, and later callbacks
        // must cope with null views.
        target.orderList = null;
        target.mSwipeRefresh = null;
    }
}
