package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the activity's views by id. Each required lookup throws if its view is missing. The truck
 * and mine tabs are looked up only to confirm they exist, and no field is set for them.
 */
public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public View view2131297520;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredViewAsType(source, 2131296981, "field 'mContent'", FrameLayout.class);
        target.mTabRadioGroup = Utils.findRequiredViewAsType(source, 2131297475, "field 'mTabRadioGroup'", RadioGroup.class);
        target.mFirstTab = Utils.findRequiredViewAsType(source, 2131296760, "field 'mFirstTab'", RadioButton.class);
        Utils.findRequiredViewAsType(source, 2131297559, "field 'mTruckMangerTab'", RadioButton.class);
        View view;
        // The mall tab's view is kept so unbind can remove its debounced click listener.
        view = Utils.findRequiredView(source, 2131297520, "field 'mToolMallTab' and method 'onViewClicked'");
        Utils.castView(view, 2131297520, "field 'mToolMallTab'", RadioButton.class);
        view2131297520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        Utils.findRequiredViewAsType(source, 2131296999, "field 'mineTab'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Unbinding is allowed once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
        target.mTabRadioGroup = null;
        target.mFirstTab = null;

        view2131297520.setOnClickListener(null);
        view2131297520 = null;
    }
}
