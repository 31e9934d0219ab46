/*
 * Binds the violation detail screen's views into the activity's fields, makes the back view
 * forward clicks to onViewClicked, and clears all of it in unbind. Eleven fields are set on the
 * activity. error_description and my_pay_money are also looked up as required views but kept only
 * in locals, so the layout must still contain them or binding fails.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViolationDetailActivity_ViewBinding implements Unbinder {
    public ViolationDetailActivity target;

    public View backView;

    public ViolationDetailActivity_ViewBinding(final ViolationDetailActivity target, View source) {
        this.target = target;

        View view;
        // The back view is both a field and a click target, so it is found once, cast to
        // RelativeLayout for the field and kept in backView for unbind.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // The debouncing listener passes the clicked view on, and onViewClicked closes the
        // activity when its id is back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.vehicleNum = Utils.findRequiredViewAsType(source, R.id.vehicle_num, "field 'vehicleNum'", TextView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.violationTime = Utils.findRequiredViewAsType(source, R.id.violation_time, "field 'violationTime'", TextView.class);
        target.disposeStatus = Utils.findRequiredViewAsType(source, R.id.dispose_status, "field 'disposeStatus'", TextView.class);
        TextView errorDescription = Utils.findRequiredViewAsType(source, R.id.error_description, "field 'errorDescription'", TextView.class);
        target.deductMark = Utils.findRequiredViewAsType(source, R.id.deduct_mark, "field 'deductMark'", TextView.class);
        target.violationContent = Utils.findRequiredViewAsType(source, R.id.violation_content, "field 'violationContent'", TextView.class);
        TextView myPayMoney = Utils.findRequiredViewAsType(source, R.id.my_pay_money, "field 'myPayMoney'", TextView.class);
        target.violationRoad = Utils.findRequiredViewAsType(source, R.id.violation_road, "field 'violationRoad'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.violationMoney = Utils.findRequiredViewAsType(source, R.id.violation_money, "field 'violationMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        ViolationDetailActivity target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.titleName = null;
        target.vehicleNum = null;
        target.shopName = null;
        target.violationTime = null;
        target.disposeStatus = null;
        target.deductMark = null;
        target.violationContent = null;
        target.violationRoad = null;
        target.recycler = null;
        target.violationMoney = null;

        // The listener is detached before backView is dropped, so the view no longer holds a
        // reference back to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
