/*
 * Binds JoinCompanySuccessActivity's views from an inflated layout to its fields, and sends clicks
 * on back and company_card_pic to its onViewClicked. The constructor keeps these two clickable
 * views in its own fields so that unbind can remove their listeners. unbind clears everything it
 * set, and a second call throws.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class JoinCompanySuccessActivity_ViewBinding implements Unbinder {
  public JoinCompanySuccessActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  public View backView;

  public View companyCardPicView;

  public JoinCompanySuccessActivity_ViewBinding(final JoinCompanySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here with the quoted description, at bind time rather
    // than on first use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so a
    // double tap cannot start the photo viewer twice.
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
    // The card image is both a field and a click target, so it goes through findRequiredView plus
    // castView instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.company_card_pic, "field 'companyCardPic' and method 'onViewClicked'");
    target.companyCardPic = Utils.castView(view, R.id.company_card_pic, "field 'companyCardPic'", ImageView.class);
    companyCardPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JoinCompanySuccessActivity target = this.target;
    // Nulling target first makes it the bound flag; a second unbind throws before reaching the
    // already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.companyName = null;
    target.companyCardId = null;
    target.legalName = null;
    target.companyCardPic = null;

    // Removing the listeners drops their references to the activity held through the anonymous
    // classes.
    backView.setOnClickListener(null);
    backView = null;
    companyCardPicView.setOnClickListener(null);
    companyCardPicView = null;
  }
}
