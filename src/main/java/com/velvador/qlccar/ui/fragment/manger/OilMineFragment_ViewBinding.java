/*
 * Binds the tab views of the order page into OilMineFragment and routes clicks on the three tab
 * layouts to its onViewClicked. Each clickable layout is also kept in a field of this binding, so
 * unbind can detach its listener. The text views only need their target fields cleared.
 */
package com.velvador.qlccar.ui.fragment.manger;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OilMineFragment_ViewBinding implements Unbinder {
  public OilMineFragment target;

  /**
   * These three fields hold the clickable tab layouts until unbind removes their listeners.
   */
  public View allOrderView;

  public View paidOrderView;

  public View refundOrderView;

  public OilMineFragment_ViewBinding(final OilMineFragment target, View source) {
    this.target = target;

    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.real_all_order, "field 'realAllOrder' and method 'onViewClicked'");
    target.realAllOrder = Utils.castView(view, R.id.real_all_order, "field 'realAllOrder'", RelativeLayout.class);
    allOrderView = view;
    // The debouncing listener passes on the clicked view, and onViewClicked switches on that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPaidOrder = Utils.findRequiredViewAsType(source, R.id.tv_paid_order, "field 'tvPaidOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.real_paid_order, "field 'realPaidOrder' and method 'onViewClicked'");
    target.realPaidOrder = Utils.castView(view, R.id.real_paid_order, "field 'realPaidOrder'", RelativeLayout.class);
    paidOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvRefundOrder = Utils.findRequiredViewAsType(source, R.id.tv_refund_order, "field 'tvRefundOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.real_refund_order, "field 'realRefundOrder' and method 'onViewClicked'");
    target.realRefundOrder = Utils.castView(view, R.id.real_refund_order, "field 'realRefundOrder'", RelativeLayout.class);
    refundOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The result is discarded; this lookup only makes binding fail when main_content is missing
    // from the layout.
    Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OilMineFragment target = this.target;
    // Target is nulled before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllOrder = null;
    target.realAllOrder = null;
    target.tvPaidOrder = null;
    target.realPaidOrder = null;
    target.tvRefundOrder = null;
    target.realRefundOrder = null;

    // Each listener captures the fragment as target, so removing it drops the view's reference to
    // the fragment.
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    paidOrderView.setOnClickListener(null);
    paidOrderView = null;
    refundOrderView.setOnClickListener(null);
    refundOrderView = null;
  }
}
