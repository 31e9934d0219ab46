/*
 * Binds JoinCompanyFailureActivity's widgets from an inflated layout to its fields, and sends
 * clicks on four views (back, company_card_pic, auth_new_company, add_company) to its single
 * onViewClicked handler, which switches on the view id. The constructor looks up each view in
 * source. It assigns the typed widgets to the activity and keeps the clickable views in its own
 * fields so that unbind can detach their listeners later. unbind may succeed once; it clears the
 * activity's fields and the listeners, and a second call throws.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class JoinCompanyFailureActivity_ViewBinding implements Unbinder {
  public JoinCompanyFailureActivity target;

  /**
   * Each of these holds a clickable view only so unbind can remove its listener; they are set in
   * the constructor and nulled in unbind.
   */
  public View backView;

  public View companyCardPicView;

  public View authNewCompanyView;

  public View addCompanyView;

  public JoinCompanyFailureActivity_ViewBinding(final JoinCompanyFailureActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time with the quoted description when the layout lacks the
    // id, so a missing view is reported at once rather than on a later click.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.companyCardId = Utils.findRequiredViewAsType(source, R.id.company_card_id, "field 'companyCardId'", TextView.class);
    target.legalName = Utils.findRequiredViewAsType(source, R.id.legal_name, "field 'legalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_card_pic, "field 'companyCardPic' and method 'onViewClicked'");
    target.companyCardPic = Utils.castView(view, R.id.company_card_pic, "field 'companyCardPic'", ImageView.class);
    companyCardPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_new_company, "field 'authNewCompany' and method 'onViewClicked'");
    // The cast result is discarded because the activity has no field for this button; the call
    // only checks that the view is a Button.
    Utils.castView(view, R.id.auth_new_company, "field 'authNewCompany'", Button.class);
    authNewCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_company, "field 'addCompany' and method 'onViewClicked'");
    Utils.castView(view, R.id.add_company, "field 'addCompany'", Button.class);
    addCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JoinCompanyFailureActivity target = this.target;
    // target doubles as the "still bound" flag: it is nulled first, so a second unbind throws here
    // before touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.companyName = null;
    target.companyCardId = null;
    target.legalName = null;
    target.companyCardPic = null;

    // Listeners are removed from the kept views so they stop holding the anonymous listeners,
    // which reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    companyCardPicView.setOnClickListener(null);
    companyCardPicView = null;
    authNewCompanyView.setOnClickListener(null);
    authNewCompanyView = null;
    addCompanyView.setOnClickListener(null);
    addCompanyView = null;
  }
}
