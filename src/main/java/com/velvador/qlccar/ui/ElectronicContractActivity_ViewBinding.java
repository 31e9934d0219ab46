/*
 * ButterKnife binding for the two-tab contract screen. The constructor fills the back, title,
 * indicator and pager fields from required views; a missing ID makes the lookup throw. It also
 * makes back close the activity through a debouncing listener. unbind clears the fields and the
 * listener.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ElectronicContractActivity_ViewBinding implements Unbinder {
  public ElectronicContractActivity target;

  public View backView;

  public ElectronicContractActivity_ViewBinding(final ElectronicContractActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // The same view is kept both as the typed back field and as backView, so that unbind can
    // remove its listener.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // A tap on back calls finish on the activity directly; the activity has no click method for
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.orderIndicator = Utils.findRequiredViewAsType(source, R.id.order_indicator, "field 'orderIndicator'", MagicIndicator.class);
    target.indicatorViewPager = Utils.findRequiredViewAsType(source, R.id.indicator_view_pager, "field 'indicatorViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ElectronicContractActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.orderIndicator = null;
    target.indicatorViewPager = null;

    // Removing the listener frees the anonymous class that holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
