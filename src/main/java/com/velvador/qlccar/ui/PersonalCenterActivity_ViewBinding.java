/*
 * Binds PersonalCenterActivity to its layout for Butter Knife. The constructor looks up each
 * required view under source and stores the display views in the activity's fields. It gives each
 * clickable view a debounced listener that forwards to the activity's onViewClicked, where the
 * view id picks the action. The clickable views are also kept here so unbind can detach their
 * listeners and null every reference. unbind works once; a second call throws.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velvador.qlccar.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null target marks the bindings as already released.
   */
  public PersonalCenterActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. Their names do not
   * decide which action runs, since onViewClicked switches on the view's id.
   */
  public View userAgreementView;

  public View backView;

  public View personalAuthView;

  public View companyView;

  public View bankView;

  public View contractView;

  public View unbindView;

  public View privacyView;

  /**
   * Every lookup is required: a missing or wrongly typed view throws during construction, with the
   * quoted field or method text in the message.
   */
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.userPhoneNum = Utils.findRequiredViewAsType(source, R.id.user_phone_num, "field 'userPhoneNum'", TextView.class);
    // personalAuth is both a bound field and a click source, so the view is found once, cast for
    // the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.personal_auth, "field 'personalAuth' and method 'onViewClicked'");
    target.personalAuth = Utils.castView(view, R.id.personal_auth, "field 'personalAuth'", TextView.class);
    personalAuthView = view;
    // The debouncing listener drops taps that arrive before the main thread has finished the
    // previous one, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.customerType = Utils.findRequiredViewAsType(source, R.id.customer_type, "field 'customerType'", TextView.class);
    target.customerPhoneNum = Utils.findRequiredViewAsType(source, R.id.customer_phone_num, "field 'customerPhoneNum'", TextView.class);
    target.bankMsg = Utils.findRequiredViewAsType(source, R.id.bank_msg, "field 'bankMsg'", TextView.class);
    target.contractMsg = Utils.findRequiredViewAsType(source, R.id.contract_msg, "field 'contractMsg'", TextView.class);
    target.myCompany = Utils.findRequiredViewAsType(source, R.id.my_company, "field 'myCompany'", TextView.class);
    target.userCardId = Utils.findRequiredViewAsType(source, R.id.user_card_id, "field 'userCardId'", TextView.class);
    target.linearMsg = Utils.findRequiredViewAsType(source, R.id.linear_msg, "field 'linearMsg'", LinearLayout.class);
    target.companyNature = Utils.findRequiredViewAsType(source, R.id.company_nature, "field 'companyNature'", ImageView.class);
    // The remaining views are only click sources; none of them is stored in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_customer_type, "method 'onViewClicked'");
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_bank_msg, "method 'onViewClicked'");
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_contract_msg, "method 'onViewClicked'");
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_my_company, "method 'onViewClicked'");
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_privacy_agreement, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // Checking and clearing target first makes a repeated unbind fail at once instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.userPhoneNum = null;
    target.personalAuth = null;
    target.customerType = null;
    target.customerPhoneNum = null;
    target.bankMsg = null;
    target.contractMsg = null;
    target.myCompany = null;
    target.userCardId = null;
    target.linearMsg = null;
    target.companyNature = null;

    // Removing each listener ends its hold on the activity through the captured target.
    personalAuthView.setOnClickListener(null);
    personalAuthView = null;
    backView.setOnClickListener(null);
    backView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
