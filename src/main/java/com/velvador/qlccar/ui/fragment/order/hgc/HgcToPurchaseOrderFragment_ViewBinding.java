/*
 * Butter Knife binding for the fragment: the constructor looks up the order list and the refresh
 * layout in the given view and fails if either is missing or of the wrong type, and unbind clears
 * both fields.
 */
package com.velvador.qlccar.ui.fragment.order.hgc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class HgcToPurchaseOrderFragment_ViewBinding implements Unbinder {
    public HgcToPurchaseOrderFragment target;

    public HgcToPurchaseOrderFragment_ViewBinding(HgcToPurchaseOrderFragment target, View source) {
        this.target = target;

        target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HgcToPurchaseOrderFragment target = this.target;
        // A second unbind throws, since the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderList = null;
        target.mSwipeRefresh = null;
    }
}
