package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import d.c.b_2;
import d.c.c_2;

public class ViolationDetailActivity_ViewBinding implements Unbinder {
    public ViolationDetailActivity target;

    public View backView;

    public ViolationDetailActivity_ViewBinding(final ViolationDetailActivity target, View source) {
        this.target = target;

        View view;
        // The back view is both a bound field and the click target, so it is fetched once and
        // reused for both.
        view = c_2.c(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = c_2.b(view, R.id.back, "field 'back'", RelativeLayout.class);
        // Kept so unbind can detach the listener.
        backView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                // Forwards the clicked view so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        target.titleName = c_2.d(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.vehicleNum = c_2.d(source, R.id.vehicle_num, "field 'vehicleNum'", TextView.class);
        target.shopName = c_2.d(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.violationTime = c_2.d(source, R.id.violation_time, "field 'violationTime'", TextView.class);
        target.disposeStatus = c_2.d(source, R.id.dispose_status, "field 'disposeStatus'", TextView.class);
        // Looked up but held only in a local, so the activity never receives it and unbind has
        // nothing to clear for it.
        TextView errorDescription = c_2.d(source, R.id.error_description, "field 'errorDescription'", TextView.class);
        target.deductMark = c_2.d(source, R.id.deduct_mark, "field 'deductMark'", TextView.class);
        target.violationContent = c_2.d(source, R.id.violation_content, "field 'violationContent'", TextView.class);
        // Like errorDescription, fetched into a local and not stored on the activity.
        TextView myPayMoney = c_2.d(source, R.id.my_pay_money, "field 'myPayMoney'", TextView.class);
        target.violationRoad = c_2.d(source, R.id.violation_road, "field 'violationRoad'", TextView.class);
        target.recycler = c_2.d(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.violationMoney = c_2.d(source, R.id.violation_money, "field 'violationMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        ViolationDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a second unbind call throws instead of clearing twice.
        this.target = null;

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

        // Removing the listener drops the callback, which captures the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
