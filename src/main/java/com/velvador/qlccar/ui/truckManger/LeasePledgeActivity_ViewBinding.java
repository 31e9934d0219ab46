/*
 * Wires LeasePledgeActivity's title text, tab indicator and view pager to views found in a source
 * view, and makes the back view finish the activity. The constructor does every lookup at once;
 * unbind later clears those fields and the click listener, and it may run only once.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LeasePledgeActivity_ViewBinding implements Unbinder {
  public LeasePledgeActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  public View viewBack;

  @UiThread
  public LeasePledgeActivity_ViewBinding(final LeasePledgeActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.indicatorViewPager = Utils.findRequiredViewAsType(source, R.id.indicator_view_pager, "field 'indicatorViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops repeat clicks that arrive too quickly, so one tap finishes the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeasePledgeActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.indicator = null;
    target.indicatorViewPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
