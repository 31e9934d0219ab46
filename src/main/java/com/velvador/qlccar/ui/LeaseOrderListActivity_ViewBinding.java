/*
 * Binds LeaseOrderListActivity's tab labels, underline views and title from an inflated layout to
 * its fields. Clicks on back, btn_lease and btn_hgc go to its onViewClicked. The constructor keeps
 * the three clickable views so that unbind can detach their listeners; unbind clears them and the
 * activity's fields, and a second call throws.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class LeaseOrderListActivity_ViewBinding implements Unbinder {
  public LeaseOrderListActivity target;

  public View backView;

  public View btnLeaseView;

  public View btnHgcView;

  public LeaseOrderListActivity_ViewBinding(final LeaseOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // back has no field on the activity, so castView only checks that the view is a RelativeLayout
    // and the result is dropped.
    Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLease = Utils.findRequiredViewAsType(source, R.id.tv_lease, "field 'tvLease'", TextView.class);
    // lineLease is bound as a plain View with no cast, so any view type with this id is accepted.
    target.lineLease = Utils.findRequiredView(source, R.id.line_lease, "field 'lineLease'");
    view = Utils.findRequiredView(source, R.id.btn_lease, "field 'btnLease' and method 'onViewClicked'");
    Utils.castView(view, R.id.btn_lease, "field 'btnLease'", RelativeLayout.class);
    btnLeaseView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so a
    // quick double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHgc = Utils.findRequiredViewAsType(source, R.id.tv_hgc, "field 'tvHgc'", TextView.class);
    target.lineHgc = Utils.findRequiredView(source, R.id.line_hgc, "field 'lineHgc'");
    view = Utils.findRequiredView(source, R.id.btn_hgc, "field 'btnHgc' and method 'onViewClicked'");
    Utils.castView(view, R.id.btn_hgc, "field 'btnHgc'", RelativeLayout.class);
    btnHgcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tabs_rg and main_content are looked up only to check that they exist with the right type;
    // the results are not stored. A layout without them fails at bind time, which matters because
    // showFragment adds fragments to main_content.
    Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'tabsRg'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LeaseOrderListActivity target = this.target;
    // target serves as the bound flag; once it is nulled, a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvLease = null;
    target.lineLease = null;
    target.tvHgc = null;
    target.lineHgc = null;

    // The kept click views have their listeners removed so that the listeners, and through them
    // the activity, are no longer referenced.
    backView.setOnClickListener(null);
    backView = null;
    btnLeaseView.setOnClickListener(null);
    btnLeaseView = null;
    btnHgcView.setOnClickListener(null);
    btnHgcView = null;
  }
}
