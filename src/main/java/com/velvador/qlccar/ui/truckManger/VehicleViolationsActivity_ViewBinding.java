/*
 * Binds the violations screen's title text, MagicIndicator and ViewPager into the activity's
 * fields and makes the back view close the activity; unbind undoes both. The constructor expects
 * the inflated layout as source, and unbind may be called only once.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VehicleViolationsActivity_ViewBinding implements Unbinder {
    public VehicleViolationsActivity target;

    public View backView;

    public VehicleViolationsActivity_ViewBinding(final VehicleViolationsActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.indicatorViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'indicatorViewPager'", ViewPager.class);
        // The back view is not stored on the activity, only here in backView, so that unbind can
        // remove its click listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        VehicleViolationsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleName = null;
        target.indicator = null;
        target.indicatorViewPager = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
