/*
 * Connects JoinCompanyAuditActivity's layout to its six view fields and sends clicks on back and
 * the company picture to onViewClicked. unbind sets those fields to null, detaches both click
 * listeners and throws if it is called a second time.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvador.qlccar.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * @Description: 加入企业审核
 */
public class JoinCompanyAuditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a repeated unbind throw.
   */
  public JoinCompanyAuditActivity target;

  /**
   * The back and picture views are kept here so that unbind can clear their click listeners.
   */
  public View backView;

  public View companyCardPicView;

  public JoinCompanyAuditActivity_ViewBinding(JoinCompanyAuditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text fields only receive values in initView, so they need no listener and no entry of
    // their own here.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.companyCardId = Utils.findRequiredViewAsType(source, R.id.companyCardId, "field 'companyCardId'", TextView.class);
    target.legalName = Utils.findRequiredViewAsType(source, R.id.legalName, "field 'legalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.companyCardPic, "field 'companyCardPic' and method 'onViewClicked'");
    target.companyCardPic = Utils.castView(view, R.id.companyCardPic, "field 'companyCardPic'", ImageView.class);
    companyCardPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinCompanyAuditActivity target = this.target;
    // A second unbind stops here, before it can touch views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.companyName = null;
    target.companyCardId = null;
    target.legalName = null;
    target.companyCardPic = null;

    // Click listeners are removed before the view references are dropped, so taps no longer reach
    // the released activity.
    backView.setOnClickListener(null);
    backView = null;
    companyCardPicView.setOnClickListener(null);
    companyCardPicView = null;
  }
}
