/*
 * Connects MainActivity to its layout: the constructor looks up the required views, stores three
 * of them in the activity's fields and sends debounced clicks on the tool-mall tab to
 * onViewClicked. unbind reverses this, and it can run only once.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velvador.qlccar.R;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * Holds the tool-mall tab view so that unbind can detach its click listener.
     */
    public View view2131297520;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mContent'", FrameLayout.class);
        target.mTabRadioGroup = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'mTabRadioGroup'", RadioGroup.class);
        target.mFirstTab = Utils.findRequiredViewAsType(source, R.id.home_pager_tab, "field 'mFirstTab'", RadioButton.class);
        // These lookups keep nothing and serve only to require that the views exist;
        // findRequiredViewAsType fails if a view is missing or has the wrong type.
        Utils.findRequiredViewAsType(source, R.id.truck_manger_pager_tab, "field 'mTruckMangerTab'", RadioButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tool_mall_pager_tab, "field 'mToolMallTab' and method 'onViewClicked'");
        Utils.castView(view, R.id.tool_mall_pager_tab, "field 'mToolMallTab'", RadioButton.class);
        view2131297520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.mine_pager_tab, "field 'mineTab'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
        target.mTabRadioGroup = null;
        target.mFirstTab = null;

        view2131297520.setOnClickListener(null);
        view2131297520 = null;
    }
}
