/*
 * Connects StaffMangerActivity to its layout. The constructor looks up each required view by id in
 * source, assigns it to the activity's fields and makes the back view finish the activity when
 * clicked. unbind reverses this by nulling the fields and detaching the click listener. Because
 * target is cleared on the first unbind, a second call throws IllegalStateException.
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

public class StaffMangerActivity_ViewBinding implements Unbinder {
  public StaffMangerActivity target;

  /**
   * Kept only so that unbind can detach the click listener from it.
   */
  public View viewBack;

  public StaffMangerActivity_ViewBinding(final StaffMangerActivity target, View source) {
    this.target = target;

    View view;
    target.orderIndicator = Utils.findRequiredViewAsType(source, R.id.orderIndicator, "field 'orderIndicator'", MagicIndicator.class);
    target.indicatorViewPager = Utils.findRequiredViewAsType(source, R.id.indicatorViewPager, "field 'indicatorViewPager'", ViewPager.class);
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // The cast only checks that the view is a RelativeLayout; its result is discarded because the
    // activity has no field for it.
    Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back view closes the screen directly instead of going through a method on the
        // activity.
        target.finish();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderIndicator = null;
    target.indicatorViewPager = null;
    target.titleName = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
