/*
 * Connects ChooseInvoiceBillActivity's fields to views found in a source view, and sends clicks on
 * the back and right-title views to its onViewClicked. The constructor does every lookup, and each
 * one fails if the view is absent or of the wrong type. unbind reverses this by nulling the
 * activity's fields and removing both listeners. It can run only once, because a second call finds
 * target null and throws.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class ChooseInvoiceBillActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public ChooseInvoiceBillActivity target;

  /**
   * The clickable views are kept so unbind can take the listener off the same view it was set on.
   */
  public View backView;

  public View rightTitleView;

  public ChooseInvoiceBillActivity_ViewBinding(final ChooseInvoiceBillActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // titleName and chooseBillList get no click listener, so only their fields are set.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chooseBillList = Utils.findRequiredViewAsType(source, R.id.choose_bill_list, "field 'chooseBillList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseInvoiceBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.rightTitle = null;
    target.chooseBillList = null;

    backView.setOnClickListener(null);
    backView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
