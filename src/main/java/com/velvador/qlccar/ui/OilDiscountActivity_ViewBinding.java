package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Connects OilDiscountActivity to its layout. The constructor stores five views in the activity's
 * fields and sends debounced clicks from two views to onViewClicked, which tells them apart by
 * view id. unbind clears those fields and detaches both listeners, and it can run only once.
 */
public class OilDiscountActivity_ViewBinding implements Unbinder {
    public OilDiscountActivity target;

    /**
     * These two fields keep the clickable views so that unbind can remove their listeners; the
     * fields are named after the ids used to look up the views.
     */
    public View view2131297237;
    public View view2131296368;

    public OilDiscountActivity_ViewBinding(final OilDiscountActivity target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, 2131297513, "field 'titleName'", TextView.class);
        target.shopAddress = Utils.findRequiredViewAsType(source, 2131297387, "field 'shopAddress'", TextView.class);
        target.oilIndicator = Utils.findRequiredViewAsType(source, 2131297087, "field 'oilIndicator'", MagicIndicator.class);
        target.oilViewPager = Utils.findRequiredViewAsType(source, 2131297100, "field 'oilViewPager'", ViewPager.class);
        View view;
        // This view serves as both a field and a click target: it is stored as refreshPosition and
        // also routes clicks to onViewClicked.
        view = Utils.findRequiredView(source, 2131297237, "field 'refreshPosition' and method 'onViewClicked'");
        target.refreshPosition = Utils.castView(view, 2131297237, "field 'refreshPosition'", ImageView.class);
        view2131297237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view is required only for its click; no field keeps it on the activity.
        view = Utils.findRequiredView(source, 2131296368, "method 'onViewClicked'");
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OilDiscountActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.shopAddress = null;
        target.oilIndicator = null;
        target.oilViewPager = null;
        target.refreshPosition = null;

        view2131297237.setOnClickListener(null);
        view2131297237 = null;
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
    }
}
