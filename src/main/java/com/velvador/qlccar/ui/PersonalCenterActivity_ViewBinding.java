package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds PersonalCenterActivity's views by id and sends eight clickable views to its onViewClicked,
 * which switches on the view id.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
  public PersonalCenterActivity target;

  public View userAgreementView;

  public View backView;

  public View personalAuthView;

  public View companyView;

  public View bankView;

  public View contractView;

  public View unbindView;

  public View privacyView;

  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting the description string, if the inflated layout lacks the id.
    // Every id bound here must therefore exist in that layout.
    target.titleName = Utils.findRequiredViewAsType(source, 2131297513, "field 'titleName'", TextView.class);
    target.userPhoneNum = Utils.findRequiredViewAsType(source, 2131297709, "field 'userPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, 2131297157, "field 'personalAuth' and method 'onViewClicked'");
    target.personalAuth = Utils.castView(view, 2131297157, "field 'personalAuth'", TextView.class);
    personalAuthView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.customerType = Utils.findRequiredViewAsType(source, 2131296618, "field 'customerType'", TextView.class);
    target.customerPhoneNum = Utils.findRequiredViewAsType(source, 2131296616, "field 'customerPhoneNum'", TextView.class);
    target.bankMsg = Utils.findRequiredViewAsType(source, 2131296371, "field 'bankMsg'", TextView.class);
    target.contractMsg = Utils.findRequiredViewAsType(source, 2131296598, "field 'contractMsg'", TextView.class);
    target.myCompany = Utils.findRequiredViewAsType(source, 2131297039, "field 'myCompany'", TextView.class);
    target.userCardId = Utils.findRequiredViewAsType(source, 2131297705, "field 'userCardId'", TextView.class);
    target.linearMsg = Utils.findRequiredViewAsType(source, 2131296938, "field 'linearMsg'", LinearLayout.class);
    target.companyNature = Utils.findRequiredViewAsType(source, 2131296579, "field 'companyNature'", ImageView.class);
    view = Utils.findRequiredView(source, 2131296368, "method 'onViewClicked'");
    // Click-only views are kept in fields solely so that unbind can detach their listeners.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297211, "method 'onViewClicked'");
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297205, "method 'onViewClicked'");
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297210, "method 'onViewClicked'");
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297213, "method 'onViewClicked'");
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297224, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297217, "method 'onViewClicked'");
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
    // Calling unbind a second time throws, because target is already null.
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

    // Each listener captures target, so detaching them stops these views from holding on to the
    // activity.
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
