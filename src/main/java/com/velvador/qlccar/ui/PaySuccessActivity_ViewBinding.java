/*
 * Connects a PaySuccessActivity to its inflated layout. The constructor looks up each required
 * view by id, fills the activity's title, text and button fields, and routes clicks on the pay and
 * back buttons to the activity's onViewClicked. Views that got a listener are kept in fields so
 * unbind can detach them. Unbind must come after construction and may run only once.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  public PaySuccessActivity target;

  public View backButtonView;

  public View btnPayView;

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.paySuccessText = Utils.findRequiredViewAsType(source, R.id.pay_success_text, "field 'paySuccessText'", TextView.class);
    target.paySuccessInfo = Utils.findRequiredViewAsType(source, R.id.pay_success_info, "field 'paySuccessInfo'", TextView.class);
    // The same view serves as both the btnPay field and a click source, so it is fetched once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.paySuccessText = null;
    target.paySuccessInfo = null;
    target.btnPay = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
