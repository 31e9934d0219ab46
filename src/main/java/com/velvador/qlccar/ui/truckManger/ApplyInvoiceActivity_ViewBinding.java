/*
 * Links the invoice layout to ApplyInvoiceActivity by finding each required view in the source
 * view and checking its type. Matching views are written into the activity's public fields. Six
 * clickable rows get debounced listeners that all forward to target.onViewClicked, which switches
 * on the view id. Several lookups keep nothing and only check that the view exists with the
 * expected type. unbind must follow the constructor once: it clears the activity's fields and
 * listeners, and a second call throws.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class ApplyInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public ApplyInvoiceActivity target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can detach their
   * listeners even when the target has no matching field.
   */
  public View backView;

  public View chooseOrderBillView;

  public View chooseInvoiceTypeView;

  public View chooseInvoiceTitleView;

  public View chooseUserAddressView;

  public View enterSubmitDataView;

  /**
   * Each findRequired call throws if the view is missing or has the wrong type, and the
   * description string names the field in that error. Lookup order does not matter because each
   * one reads only source.
   */
  public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Repeated rapid clicks are debounced before being forwarded, which keeps a double tap from
    // starting a child activity or sending a submission twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The result is discarded, so this line only asserts that the view exists as a TextView; the
    // same holds for the other unassigned lookups.
    Utils.findRequiredViewAsType(source, R.id.show_enter_factory_time, "field 'showEnterFactoryTime'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.choose_bill, "field 'chooseBill'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_order_bill, "field 'chooseOrderBill' and method 'onViewClicked'");
    // The cast is checked but not stored, because the activity has no chooseOrderBill field; the
    // view is kept only to carry its listener.
    Utils.castView(view, R.id.choose_order_bill, "field 'chooseOrderBill'", RelativeLayout.class);
    chooseOrderBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseOrderList = Utils.findRequiredViewAsType(source, R.id.choose_order_list, "field 'chooseOrderList'", RecyclerView.class);
    target.invoiceMoney = Utils.findRequiredViewAsType(source, R.id.invoice_money, "field 'invoiceMoney'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.linear_choose_invoice_bill, "field 'linearChooseInvoiceBill'", RelativeLayout.class);
    target.invoiceType = Utils.findRequiredViewAsType(source, R.id.invoice_type, "field 'invoiceType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_invoice_type, "field 'chooseInvoiceType' and method 'onViewClicked'");
    target.chooseInvoiceType = Utils.castView(view, R.id.choose_invoice_type, "field 'chooseInvoiceType'", RelativeLayout.class);
    chooseInvoiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.invoice_title, "field 'invoiceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_invoice_title, "field 'chooseInvoiceTitle' and method 'onViewClicked'");
    target.chooseInvoiceTitle = Utils.castView(view, R.id.choose_invoice_title, "field 'chooseInvoiceTitle'", RelativeLayout.class);
    chooseInvoiceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_user_address, "field 'chooseUserAddress' and method 'onViewClicked'");
    // Same as the order-bill row: type-checked, not stored on the target, and kept only for its
    // listener.
    Utils.castView(view, R.id.choose_user_address, "field 'chooseUserAddress'", RelativeLayout.class);
    chooseUserAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.enter_submit_data, "field 'enterSubmitData' and method 'onViewClicked'");
    target.enterSubmitData = Utils.castView(view, R.id.enter_submit_data, "field 'enterSubmitData'", Button.class);
    enterSubmitDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invoiceMoneyImage = Utils.findRequiredViewAsType(source, R.id.invoice_money_image, "field 'invoiceMoneyImage'", ImageView.class);
    target.invoiceTypeImage = Utils.findRequiredViewAsType(source, R.id.invoice_type_image, "field 'invoiceTypeImage'", ImageView.class);
    target.invoiceTitleImage = Utils.findRequiredViewAsType(source, R.id.invoice_title_image, "field 'invoiceTitleImage'", ImageView.class);
    target.editTextMark = Utils.findRequiredViewAsType(source, R.id.editText_mark, "field 'editTextMark'", EditText.class);
  }

  @Override
  public void unbind() {
    ApplyInvoiceActivity target = this.target;
    // Reading target first and throwing when it is null makes a second unbind fail loudly instead
    // of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Clears every view field that the constructor assigned on the target, so the activity no
    // longer holds the views.
    target.back = null;
    target.titleName = null;
    target.chooseOrderList = null;
    target.invoiceMoney = null;
    target.invoiceType = null;
    target.chooseInvoiceType = null;
    target.invoiceTitle = null;
    target.chooseInvoiceTitle = null;
    target.userAddress = null;
    target.enterSubmitData = null;
    target.invoiceMoneyImage = null;
    target.invoiceTypeImage = null;
    target.invoiceTitleImage = null;
    target.editTextMark = null;

    // Removing each listener drops the anonymous listener's reference to the target, and the
    // stored views are then released.
    backView.setOnClickListener(null);
    backView = null;
    chooseOrderBillView.setOnClickListener(null);
    chooseOrderBillView = null;
    chooseInvoiceTypeView.setOnClickListener(null);
    chooseInvoiceTypeView = null;
    chooseInvoiceTitleView.setOnClickListener(null);
    chooseInvoiceTitleView = null;
    chooseUserAddressView.setOnClickListener(null);
    chooseUserAddressView = null;
    enterSubmitDataView.setOnClickListener(null);
    enterSubmitDataView = null;
  }
}
