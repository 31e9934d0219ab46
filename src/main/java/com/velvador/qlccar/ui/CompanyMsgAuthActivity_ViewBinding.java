/*
 * Binds CompanyMsgAuthActivity's back button and title, type-checks the authNewCompany button, and
 * sends clicks on back and authNewCompany to onViewClicked through debouncing listeners. unbind
 * removes those listeners and clears the activity's fields, and it works only once.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class CompanyMsgAuthActivity_ViewBinding implements Unbinder {
  public CompanyMsgAuthActivity target;

  public View view2131296368;

  /**
   * The only reference to authNewCompany, because the activity has no field for it; unbind needs
   * it to detach the listener.
   */
  public View view2131296366;

  public CompanyMsgAuthActivity_ViewBinding(final CompanyMsgAuthActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // line must be present in the layout, but the found view is replaced by the next lookup.
    view = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.authNewCompany, "field 'authNewCompany' and method 'onViewClicked'");
    Utils.castView(view, R.id.authNewCompany, "field 'authNewCompany'", Button.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyMsgAuthActivity target = this.target;
    // Throws if unbind runs again after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;

    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
