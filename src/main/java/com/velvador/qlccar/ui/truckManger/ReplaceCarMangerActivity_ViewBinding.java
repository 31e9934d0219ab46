/*
 * Butter Knife binder for ReplaceCarMangerActivity. The constructor looks up the back, title,
 * right title, indicator and pager views in source and assigns each to the activity's field. Back
 * and right title also get debounced click listeners that forward to onViewClicked. unbind nulls
 * the five fields, removes both listeners and throws on a second call, since target is cleared
 * first.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReplaceCarMangerActivity_ViewBinding implements Unbinder {
    public ReplaceCarMangerActivity target;

    public View backView;
    public View rightTitleView;

    public ReplaceCarMangerActivity_ViewBinding(ReplaceCarMangerActivity target, View source) {
        this.target = target;

        View view;
        // Back is both a bound field and a click target, so the same view is cast to
        // RelativeLayout for the field and also kept in backView for unbind.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // Debounced, so rapid repeat taps on back are dropped while one is being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // The right title follows the same pattern: it is cast to TextView for the field and kept
        // in rightTitleView for unbind.
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        rightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.replaceIndicator = Utils.findRequiredViewAsType(source, R.id.replace_indicator, "field 'replaceIndicator'", MagicIndicator.class);
        target.replaceViewPager = Utils.findRequiredViewAsType(source, R.id.replace_view_pager, "field 'replaceViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ReplaceCarMangerActivity target = this.target;
        // Guards against a second unbind, since this.target is cleared right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleName = null;
        target.rightTitle = null;
        target.replaceIndicator = null;
        target.replaceViewPager = null;

        // Detaching the listeners stops the views from calling into the released activity.
        backView.setOnClickListener(null);
        backView = null;
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
    }
}
