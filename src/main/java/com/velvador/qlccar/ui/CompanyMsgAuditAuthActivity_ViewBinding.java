/*
 * Wires CompanyMsgAuditAuthActivity to its layout: the constructor finds each required view by id,
 * checks its type, stores it in the activity's fields and routes clicks on back, foldBtn and
 * companyCardPic to onViewClicked. The clicked views are also kept here so unbind can remove their
 * listeners and drop every reference, and unbind may run only once.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class CompanyMsgAuditAuthActivity_ViewBinding implements Unbinder {
  public CompanyMsgAuditAuthActivity target;

  /**
   * Holds the back view so unbind can clear its listener; the two fields below do the same for
   * foldBtn and companyCardPic.
   */
  public View view2131296368;

  public View view2131296725;

  public View view2131296574;

  public CompanyMsgAuditAuthActivity_ViewBinding(final CompanyMsgAuditAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw if the layout lacks the id or the view has another type,
    // so a layout change breaks binding as soon as it is created.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296368 = view;
    // The debouncing listener drops repeat clicks that come in quick succession and passes each
    // accepted view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // required in the layout, but not kept on the activity
    Utils.findRequiredViewAsType(source, R.id.refuseReason, "field 'refuseReason'", TextView.class);
    target.auditCompany = Utils.findRequiredViewAsType(source, R.id.auditCompany, "field 'auditCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.foldBtn, "field 'foldBtn' and method 'onViewClicked'");
    target.foldBtn = Utils.castView(view, R.id.foldBtn, "field 'foldBtn'", ImageView.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    CompanyMsgAuditAuthActivity target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's view references once it is unbound.
    target.back = null;
    target.titleName = null;
    target.auditCompany = null;
    target.foldBtn = null;
    target.companyCardId = null;
    target.legalName = null;
    target.companyCardPic = null;
    target.foldMsg = null;

    // Each listener is removed before its field is cleared, because these fields are the only
    // references this class keeps to the clicked views.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
  }
}
