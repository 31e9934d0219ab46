/*
 * Binds CompanyMsgAuditFailureAuthActivity to its layout: each required view is found by id and
 * type-checked, most are stored on the activity, and clicks on back, authNewCompany, addCompany,
 * companyCardPic and foldBtn go through a debouncing listener to onViewClicked. Each clicked view
 * is also kept in a field here so unbind can detach its listener. unbind clears the activity's
 * references and works only once.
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

public class CompanyMsgAuditFailureAuthActivity_ViewBinding implements Unbinder {
  public CompanyMsgAuditFailureAuthActivity target;

  /**
   * One field per clicked view, assigned as its listener is attached; unbind dereferences all
   * five, and a missing view throws before the constructor finishes.
   */
  public View view2131296368;

  public View view2131296366;

  public View view2131296342;

  public View view2131296574;

  public View view2131296725;

  public CompanyMsgAuditFailureAuthActivity_ViewBinding(
      final CompanyMsgAuditFailureAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and castView throws when the view has another
    // type, so the layout must contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296368 = view;
    // Repeat clicks in quick succession are dropped; each accepted click passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // line only has to exist; the found view is overwritten by the next lookup and stored nowhere.
    view = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.authNewCompany, "field 'authNewCompany' and method 'onViewClicked'");
    // The cast only checks that authNewCompany is a Button; the activity has no field for it, so
    // view2131296366 is its only reference.
    Utils.castView(view, R.id.authNewCompany, "field 'authNewCompany'", Button.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCompany, "field 'addCompany' and method 'onViewClicked'");
    // Same check for addCompany, which is kept only in view2131296342.
    Utils.castView(view, R.id.addCompany, "field 'addCompany'", Button.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refuseReason = Utils.findRequiredViewAsType(source, R.id.refuseReason, "field 'refuseReason'", TextView.class);
    target.auditCompany = Utils.findRequiredViewAsType(source, R.id.auditCompany, "field 'auditCompany'", TextView.class);
    target.companyCardId = Utils.findRequiredViewAsType(source, R.id.companyCardId, "field 'companyCardId'", TextView.class);
    target.legalName = Utils.findRequiredViewAsType(source, R.id.legalName, "field 'legalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.companyCardPic, "field 'companyCardPic' and method 'onViewClicked'");
    target.companyCardPic = Utils.castView(view, R.id.companyCardPic, "field 'companyCardPic'", ImageView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.foldMsg = Utils.findRequiredViewAsType(source, R.id.foldMsg, "field 'foldMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.foldBtn, "field 'foldBtn' and method 'onViewClicked'");
    target.foldBtn = Utils.castView(view, R.id.foldBtn, "field 'foldBtn'", ImageView.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyMsgAuditFailureAuthActivity target = this.target;
    // Throws on a second call, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // authNewCompany and addCompany are not cleared on the activity; only their listeners are
    // removed below.
    target.back = null;
    target.titleName = null;
    target.refuseReason = null;
    target.auditCompany = null;
    target.companyCardId = null;
    target.legalName = null;
    target.companyCardPic = null;
    target.foldMsg = null;
    target.foldBtn = null;

    // Detaches every listener attached in the constructor, then drops the view reference.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
  }
}
