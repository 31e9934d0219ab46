/*
 * Binds the title, tab indicator and pager into the activity and makes the back view finish it.
 * unbind clears those three fields and the back view's listener, and throws on a second call.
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

public class TrafficAccidentActivity_ViewBinding implements Unbinder {
  public TrafficAccidentActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener; the activity has no field for
   * this view.
   */
  public View view7f080084;

  public TrafficAccidentActivity_ViewBinding(final TrafficAccidentActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.indicatorViewPager = Utils.findRequiredViewAsType(source, R.id.indicatorViewPager, "field 'indicatorViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f080084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    TrafficAccidentActivity target = this.target;
    // target is cleared before the fields so that any later unbind fails fast instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.indicator = null;
    target.indicatorViewPager = null;

    view7f080084.setOnClickListener(null);
    view7f080084 = null;
  }
}
