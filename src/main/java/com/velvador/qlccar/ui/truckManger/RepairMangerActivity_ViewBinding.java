/*
 * Butter Knife binder for RepairMangerActivity. The constructor stores the title, indicator and
 * pager views in the activity and attaches debounced click listeners to the repair_supply and back
 * views, each forwarding to onViewClicked. unbind clears the fields and listeners, and a second
 * unbind throws because target is already null.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RepairMangerActivity_ViewBinding implements Unbinder {
    public RepairMangerActivity target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    public View repairSupplyView;
    public View backView;

    public RepairMangerActivity_ViewBinding(RepairMangerActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // The description names a field, but castView only checks that the view is a TextView. The
        // view is kept in repairSupplyView and is not assigned to the activity.
        view = Utils.findRequiredView(source, R.id.repair_supply, "field 'repairSupply' and method 'onViewClicked'");
        Utils.castView(view, R.id.repair_supply, "field 'repairSupply'", TextView.class);
        repairSupplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.repairIndicator = Utils.findRequiredViewAsType(source, R.id.repair_indicator, "field 'repairIndicator'", MagicIndicator.class);
        target.repairViewPager = Utils.findRequiredViewAsType(source, R.id.repair_view_pager, "field 'repairViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RepairMangerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.repairIndicator = null;
        target.repairViewPager = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the released activity.
        repairSupplyView.setOnClickListener(null);
        repairSupplyView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
