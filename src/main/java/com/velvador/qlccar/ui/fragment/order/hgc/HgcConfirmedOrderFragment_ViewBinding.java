/*
 * Binds HgcConfirmedOrderFragment's list and swipe layout from the inflated view and sets them
 * back to null on unbind, which may run only once.
 */
package com.velvador.qlccar.ui.fragment.order.hgc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class HgcConfirmedOrderFragment_ViewBinding implements Unbinder {
    public HgcConfirmedOrderFragment target;

    /**
     * findRequiredViewAsType throws if either id is missing from the layout or belongs to a view
     * of another type.
     */
    public HgcConfirmedOrderFragment_ViewBinding(HgcConfirmedOrderFragment target, View source) {
        this.target = target;

        target.orderList = Utils.findRequiredViewAsType(source, R.id.orderList, "field 'orderList'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HgcConfirmedOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above instead of clearing
        // the fields twice.
        this.target = null;

        target.orderList = null;
        target.mSwipeRefresh = null;
    }
}
