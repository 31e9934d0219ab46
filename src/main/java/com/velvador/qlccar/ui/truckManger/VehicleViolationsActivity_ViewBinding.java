package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import d.c.b_2;
import d.c.c_2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VehicleViolationsActivity_ViewBinding implements Unbinder {
    public VehicleViolationsActivity target;

    public View backView;

    public VehicleViolationsActivity_ViewBinding(final VehicleViolationsActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = c_2.d(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.indicator = c_2.d(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.indicatorViewPager = c_2.d(source, R.id.viewPager, "field 'indicatorViewPager'", ViewPager.class);
        view = c_2.c(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                // The back view only closes the screen; no onViewClicked method on the activity is
                // called.
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        VehicleViolationsActivity target = this.target;
        // Unbinding twice fails here, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a later unbind call takes the branch above.
        this.target = null;

        target.titleName = null;
        target.indicator = null;
        target.indicatorViewPager = null;

        // Detaching the listener drops the anonymous callback, which holds the activity through
        // the captured target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
