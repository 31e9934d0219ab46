/*
 * Binds RepairFactoryListActivity's views for Butter Knife. The constructor looks up the required
 * city name, list and swipe layout views in source and stores them in the activity. It then
 * attaches debounced click listeners to the back and city views, and both forward to
 * onViewClicked. unbind reverses this by clearing those fields and listeners, and it throws if
 * called a second time because target is nulled first.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class RepairFactoryListActivity_ViewBinding implements Unbinder {
    public RepairFactoryListActivity target;

    /**
     * Kept so unbind can detach their click listeners.
     */
    public View backView;
    public View cityView;

    public RepairFactoryListActivity_ViewBinding(RepairFactoryListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given field description when the view is missing
        // or has another type.
        target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", TextView.class);
        target.factoryList = Utils.findRequiredViewAsType(source, R.id.factory_list, "field 'factoryList'", RecyclerView.class);
        target.factorySwipeLayout = Utils.findRequiredViewAsType(source, R.id.factory_swipe_layout, "field 'factorySwipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it is already
        // handling.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.city_view, "method 'onViewClicked'");
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RepairFactoryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cityName = null;
        target.factoryList = null;
        target.factorySwipeLayout = null;

        backView.setOnClickListener(null);
        backView = null;
        cityView.setOnClickListener(null);
        cityView = null;
    }
}
