/*
 * Binds CompanyMsgPassAuthActivity's views by id, routes clicks on four of them to onViewClicked,
 * and undoes all of this in unbind. The constructor looks up each required view and stores the
 * typed ones in the activity's fields. It also keeps the clickable views so unbind can remove
 * their listeners. Clicks pass through ButterKnife's DebouncingOnClickListener, which drops rapid
 * repeat clicks.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class CompanyMsgPassAuthActivity_ViewBinding implements Unbinder {
  public CompanyMsgPassAuthActivity target;

  /**
   * The four clickable views are kept only so unbind can clear their listeners.
   */
  public View viewBack;

  public View viewContinueAuth;

  public View viewFoldBtn;

  public View viewCompanyCardPic;

  public CompanyMsgPassAuthActivity_ViewBinding(final CompanyMsgPassAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so the layout must contain
    // every view looked up here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continue_auth, "field 'continueAuth' and method 'onViewClicked'");
    // The continue button is cast to check its type but not stored in the activity; only its click
    // listener is kept.
    Button continueAuth = Utils.castView(view, R.id.continue_auth, "field 'continueAuth'", Button.class);
    viewContinueAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // refuse_reason and header_container must exist and have these types, but no field receives
    // them.
    TextView refuseReason = Utils.findRequiredViewAsType(source, R.id.refuse_reason, "field 'refuseReason'", TextView.class);
    target.auditCompany = Utils.findRequiredViewAsType(source, R.id.audit_company, "field 'auditCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fold_btn, "field 'foldBtn' and method 'onViewClicked'");
    target.foldBtn = Utils.castView(view, R.id.fold_btn, "field 'foldBtn'", ImageView.class);
    viewFoldBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.companyCardId = Utils.findRequiredViewAsType(source, R.id.company_card_id, "field 'companyCardId'", TextView.class);
    target.legalName = Utils.findRequiredViewAsType(source, R.id.legal_name, "field 'legalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_card_pic, "field 'companyCardPic' and method 'onViewClicked'");
    target.companyCardPic = Utils.castView(view, R.id.company_card_pic, "field 'companyCardPic'", ImageView.class);
    viewCompanyCardPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.foldMsg = Utils.findRequiredViewAsType(source, R.id.fold_msg, "field 'foldMsg'", LinearLayout.class);
    LinearLayout headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyMsgPassAuthActivity target = this.target;
    // target acts as the bound flag: it is nulled first, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.auditCompany = null;
    target.foldBtn = null;
    target.companyCardId = null;
    target.legalName = null;
    target.companyCardPic = null;
    target.foldMsg = null;

    // Listeners are removed so the views no longer hold the activity through the click callbacks.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewContinueAuth.setOnClickListener(null);
    viewContinueAuth = null;
    viewFoldBtn.setOnClickListener(null);
    viewFoldBtn = null;
    viewCompanyCardPic.setOnClickListener(null);
    viewCompanyCardPic = null;
  }
}
