/*
 * Butter Knife binding for OrderHgcFragment: the constructor finds the indicator and pager under
 * the root view and stores them on the fragment, and unbind sets them to null. unbind may run only
 * once.
 */
package com.velvador.qlccar.ui.fragment.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderHgcFragment_ViewBinding implements Unbinder {
  public OrderHgcFragment target;

  public OrderHgcFragment_ViewBinding(OrderHgcFragment target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view has a different type, naming the field
    // in the message.
    target.orderIndicator = Utils.findRequiredViewAsType(source, R.id.orderIndicator, "field 'orderIndicator'", MagicIndicator.class);
    target.indicatorViewPager = Utils.findRequiredViewAsType(source, R.id.indicatorViewPager, "field 'indicatorViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderHgcFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the local copy carries the target through them.
    this.target = null;

    target.orderIndicator = null;
    target.indicatorViewPager = null;
  }
}
