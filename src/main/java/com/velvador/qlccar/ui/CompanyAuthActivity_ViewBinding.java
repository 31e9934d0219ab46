/*
 * Binds CompanyAuthActivity's title field and routes clicks on the two buttons and the back view
 * to its onViewClicked, which switches on the view id. The three click views are kept so unbind
 * can clear their listeners, and unbind may run only once.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.moor.imkf.R;

public class CompanyAuthActivity_ViewBinding implements Unbinder {
  public CompanyAuthActivity target;

  public View authNewCompanyView;

  public View addCompanyView;

  public View backView;

  public CompanyAuthActivity_ViewBinding(final CompanyAuthActivity activity, View source) {
    this.target = activity;

    // The imported R here is com.moor.imkf.R, so this app's ids are written with the full
    // com.velvador.qlccar.R prefix.
    activity.titleName = Utils.findRequiredViewAsType(source, com.velvador.qlccar.R.id.title_name, "field 'titleName'", TextView.class);
    // Resolved through the imported R. The result is discarded, so this only checks that the
    // layout has that view and that it is an ImageView.
    Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    View view = Utils.findRequiredView(source, com.velvador.qlccar.R.id.aut_new_company, "field 'authNewCompany' and method 'onViewClicked'");
    Utils.castView(view, com.velvador.qlccar.R.id.aut_new_company, "field 'authNewCompany'", Button.class);
    this.authNewCompanyView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second tap
    // on any bound view is dropped until the first click's reset runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.velvador.qlccar.R.id.add_company, "field 'addCompany' and method 'onViewClicked'");
    Utils.castView(view, com.velvador.qlccar.R.id.add_company, "field 'addCompany'", Button.class);
    this.addCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // Back gets a click listener but no field, so only the listener is undone in unbind.
    view = Utils.findRequiredView(source, com.velvador.qlccar.R.id.back, "method 'onViewClicked'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAuthActivity activity = this.target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    // titleName is the only activity field this binding sets, so it is the only one cleared.
    activity.titleName = null;

    this.authNewCompanyView.setOnClickListener(null);
    this.authNewCompanyView = null;
    this.addCompanyView.setOnClickListener(null);
    this.addCompanyView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
