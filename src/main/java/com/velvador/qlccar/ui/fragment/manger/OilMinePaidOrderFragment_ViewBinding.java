/*
 * Binds the order_list RecyclerView into the paid-order fragment's orderList field. ButterKnife's
 * findRequiredViewAsType throws if that view is missing or has the wrong type.
 */
package com.velvador.qlccar.ui.fragment.manger;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import butterknife.internal.Utils;

public class OilMinePaidOrderFragment_ViewBinding implements Unbinder {
  public OilMinePaidOrderFragment target;

  public OilMinePaidOrderFragment_ViewBinding(OilMinePaidOrderFragment target, View source) {
    this.target = target;

    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OilMinePaidOrderFragment target = this.target;
    // Clearing target first means a repeated unbind throws IllegalStateException instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderList = null;
  }
}
