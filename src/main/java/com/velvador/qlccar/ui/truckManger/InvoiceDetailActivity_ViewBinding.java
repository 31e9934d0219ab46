/*
 * Connects InvoiceDetailActivity's fields to views of the layout passed as source. The constructor
 * looks up each id with ButterKnife's Utils, which throws with the given description text when a
 * view is missing or has the wrong type, and stores the view in the target. A click on back
 * finishes the activity. unbind undoes this once: it clears the stored target first, then nulls
 * every bound field and removes back's listener.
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

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; its being null marks the bindings
   * as released.
   */
  public InvoiceDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own back field is nulled
   * separately.
   */
  public View backView;

  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // The one local `view` is reused for any lookup that also needs a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener drops quick repeated clicks, so a double tap calls finish only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, and fails if the view is not of the
    // given class.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.applyOrderNum = Utils.findRequiredViewAsType(source, R.id.applyOrderNum, "field 'applyOrderNum'", TextView.class);
    target.invoiceType = Utils.findRequiredViewAsType(source, R.id.invoiceType, "field 'invoiceType'", TextView.class);
    target.invoiceMoney = Utils.findRequiredViewAsType(source, R.id.invoiceMoney, "field 'invoiceMoney'", TextView.class);
    target.invoiceRemark = Utils.findRequiredViewAsType(source, R.id.invoiceRemark, "field 'invoiceRemark'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.enterpriseId = Utils.findRequiredViewAsType(source, R.id.enterpriseId, "field 'enterpriseId'", TextView.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.registerPhone, "field 'registerPhone'", TextView.class);
    target.registerAddress = Utils.findRequiredViewAsType(source, R.id.registerAddress, "field 'registerAddress'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bankNum, "field 'bankNum'", TextView.class);
    target.receiveUserName = Utils.findRequiredViewAsType(source, R.id.receiveUserName, "field 'receiveUserName'", TextView.class);
    target.receiveUserPhone = Utils.findRequiredViewAsType(source, R.id.receiveUserPhone, "field 'receiveUserPhone'", TextView.class);
    target.receiveUserAddress = Utils.findRequiredViewAsType(source, R.id.receiveUserAddress, "field 'receiveUserAddress'", TextView.class);
    target.billDetailList = Utils.findRequiredViewAsType(source, R.id.billDetailList, "field 'billDetailList'", RecyclerView.class);
    target.realRegisterPhone = Utils.findRequiredViewAsType(source, R.id.realRegisterPhone, "field 'realRegisterPhone'", RelativeLayout.class);
    target.realRegisterAddress = Utils.findRequiredViewAsType(source, R.id.realRegisterAddress, "field 'realRegisterAddress'", RelativeLayout.class);
    target.realOpenBank = Utils.findRequiredViewAsType(source, R.id.realOpenBank, "field 'realOpenBank'", RelativeLayout.class);
    target.realBankNum = Utils.findRequiredViewAsType(source, R.id.realBankNum, "field 'realBankNum'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be nulled after this.target is cleared.
    InvoiceDetailActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. back's listener is removed through
    // backView below.
    target.back = null;
    target.titleName = null;
    target.applyOrderNum = null;
    target.invoiceType = null;
    target.invoiceMoney = null;
    target.invoiceRemark = null;
    target.companyName = null;
    target.enterpriseId = null;
    target.registerPhone = null;
    target.registerAddress = null;
    target.bankName = null;
    target.bankNum = null;
    target.receiveUserName = null;
    target.receiveUserPhone = null;
    target.receiveUserAddress = null;
    target.billDetailList = null;
    target.realRegisterPhone = null;
    target.realRegisterAddress = null;
    target.realOpenBank = null;
    target.realBankNum = null;

    // Removing the listener drops the anonymous listener, which holds the activity as its captured
    // target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
