/*
 * Binds LeaseBillOrderMonthlyPayActivity's indicator, pager and title and makes a debounced click
 * on back finish the activity. The activity has no field for back, so only this class keeps that
 * view, and it does so to clear the listener in unbind.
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

public class LeaseBillOrderMonthlyPayActivity_ViewBinding implements Unbinder {
  public LeaseBillOrderMonthlyPayActivity target;

  public View backView;

  public LeaseBillOrderMonthlyPayActivity_ViewBinding(final LeaseBillOrderMonthlyPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.orderIndicator = Utils.findRequiredViewAsType(source, R.id.orderIndicator, "field 'orderIndicator'", MagicIndicator.class);
    target.indicatorViewPager = Utils.findRequiredViewAsType(source, R.id.indicatorViewPager, "field 'indicatorViewPager'", ViewPager.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // Looked up only to attach the listener; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    LeaseBillOrderMonthlyPayActivity target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderIndicator = null;
    target.indicatorViewPager = null;
    target.titleName = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
