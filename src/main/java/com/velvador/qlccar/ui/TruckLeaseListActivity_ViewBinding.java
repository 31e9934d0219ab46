/*
 * Connects the activity's title and vehicle-list fields to views in the inflated layout, and makes
 * the back view finish the activity. unbind undoes this wiring, so it is valid only after the
 * constructor has run, and a second call throws.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class TruckLeaseListActivity_ViewBinding implements Unbinder {
    public TruckLeaseListActivity target;

    public View viewBack;

    public TruckLeaseListActivity_ViewBinding(final TruckLeaseListActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.leaseTruckList = Utils.findRequiredViewAsType(source, R.id.lease_truck_list, "field 'leaseTruckList'", RecyclerView.class);
        // findRequiredView throws if the layout has no view with this id, so the back view must
        // exist in every layout used with this binding.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap on
        // back calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        TruckLeaseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target marks the bindings as released, which is what makes a repeated unbind
        // hit the exception above.
        this.target = null;

        target.titleName = null;
        target.leaseTruckList = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // back view.
        viewBack.setOnClickListener(null);
        viewBack = null;

    }
}
