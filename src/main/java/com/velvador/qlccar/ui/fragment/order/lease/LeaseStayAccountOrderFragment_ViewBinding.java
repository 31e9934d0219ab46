/*
 * Connects LeaseStayAccountOrderFragment's two view fields to views in its inflated layout and
 * clears them again on unbind, in ButterKnife's binding form.
 */
package com.velvador.qlccar.ui.fragment.order.lease;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class LeaseStayAccountOrderFragment_ViewBinding implements Unbinder {

    public LeaseStayAccountOrderFragment target ;

    /**
     * Finds each id under view and casts it to the field's type; findRequiredViewAsType throws,
     * naming the field, when the id is missing or holds a view of another type.
     */
    public LeaseStayAccountOrderFragment_ViewBinding(LeaseStayAccountOrderFragment target, View view) {
        this.target = target ;

        target.orderList = Utils.findRequiredViewAsType(
                view, R.id.order_list, "field 'orderList'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(
                view, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);

    }

    /**
     * Target is set to null before the fields are cleared, so calling unbind twice throws on the
     * check above.
     */
    @Override public void unbind() {
        LeaseStayAccountOrderFragment target = this.target ;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null ;

        target.orderList = null ;
        target.mSwipeRefresh = null ;
    }
}
