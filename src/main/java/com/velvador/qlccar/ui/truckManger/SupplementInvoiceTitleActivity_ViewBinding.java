/*
 * Connects the activity's layout to its fields and handlers, and later detaches them. The
 * constructor finds each required view, stores it in the activity, and routes clicks on the back
 * and submit views to onViewClicked through debouncing listeners. Each of the four EditTexts gets
 * a TextWatcher whose afterTextChanged stores the trimmed text in the matching activity field and
 * then calls updateSubmitButton. unbind undoes all of this once: it clears the activity's view
 * fields and removes every listener it added.
 */
package com.velvador.qlccar.ui.truckManger;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class SupplementInvoiceTitleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  public SupplementInvoiceTitleActivity target;

  /**
   * The views below are kept only so unbind can remove the listeners attached to them.
   */
  public View view7f080084;

  public View view7f0800f2;

  public View view7f0800f3;

  public View view7f0800f6;

  public View view7f0800f5;

  public View view7f0800f7;

  /**
   * The watcher instances are kept because removeTextChangedListener must receive the same object
   * that was added.
   */
  public TextWatcher view7f0800f5TextWatcher;

  public TextWatcher view7f0800f2TextWatcher;

  public TextWatcher view7f0800f6TextWatcher;

  public TextWatcher view7f0800f3TextWatcher;

  public SupplementInvoiceTitleActivity_ViewBinding(final SupplementInvoiceTitleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so every
    // view bound here must exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f080084 = view;
    // The debouncing listener ignores repeat clicks until the previous one has been handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.companyNameTv, "field 'companyNameTv'", TextView.class);
    target.companyNumTv = Utils.findRequiredViewAsType(source, R.id.companyNumTv, "field 'companyNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.companyRegisterAddressEdit, "field 'companyRegisterAddressEdit' and method 'afterAddressTextChanged'");
    target.companyRegisterAddressEdit = Utils.castView(view, R.id.companyRegisterAddressEdit, "field 'companyRegisterAddressEdit'", EditText.class);
    view7f0800f2 = view;
    view7f0800f2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Trimming here matches the trim in onViewClicked. Input made only of spaces is stored as
        // an empty string.
        target.registerAddress = p0.toString().trim();
        target.updateSubmitButton();
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800f2TextWatcher);
    view = Utils.findRequiredView(source, R.id.companyRegisterPhoneEdit, "field 'companyRegisterPhoneEdit' and method 'afterPhoneTextChanged'");
    target.companyRegisterPhoneEdit = Utils.castView(view, R.id.companyRegisterPhoneEdit, "field 'companyRegisterPhoneEdit'", EditText.class);
    view7f0800f3 = view;
    view7f0800f3TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.registerPhone = p0.toString().trim();
        target.updateSubmitButton();
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800f3TextWatcher);
    view = Utils.findRequiredView(source, R.id.companyRegisterBankNameEdit, "field 'companyRegisterBankNameEdit' and method 'afterBankTextChanged'");
    target.companyRegisterBankNameEdit = Utils.castView(view, R.id.companyRegisterBankNameEdit, "field 'companyRegisterBankNameEdit'", EditText.class);
    view7f0800f6 = view;
    view7f0800f6TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.bankName = p0.toString().trim();
        target.updateSubmitButton();
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800f6TextWatcher);
    view = Utils.findRequiredView(source, R.id.companyRegisterBankNumEdit, "field 'companyRegisterBankNumEdit' and method 'afterBankNumTextChanged'");
    target.companyRegisterBankNumEdit = Utils.castView(view, R.id.companyRegisterBankNumEdit, "field 'companyRegisterBankNumEdit'", EditText.class);
    // This watcher writes bankAccountNo. Here only presence counts; the 16-character minimum is
    // applied on submit.
    view7f0800f5 = view;
    view7f0800f5TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.bankAccountNo = p0.toString().trim();
        target.updateSubmitButton();
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800f5TextWatcher);
    view = Utils.findRequiredView(source, R.id.enterSubmitData, "field 'enterSubmitData' and method 'onViewClicked'");
    target.enterSubmitData = Utils.castView(view, R.id.enterSubmitData, "field 'enterSubmitData'", Button.class);
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplementInvoiceTitleActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from keeping references to views after unbinding.
    target.back = null;
    target.titleName = null;
    target.companyNameTv = null;
    target.companyNumTv = null;
    target.companyRegisterAddressEdit = null;
    target.companyRegisterPhoneEdit = null;
    target.companyRegisterBankNameEdit = null;
    target.companyRegisterBankNumEdit = null;
    target.enterSubmitData = null;

    view7f080084.setOnClickListener(null);
    view7f080084 = null;
    ((TextView) view7f0800f2).removeTextChangedListener(view7f0800f2TextWatcher);
    view7f0800f2TextWatcher = null;
    view7f0800f2 = null;
    ((TextView) view7f0800f3).removeTextChangedListener(view7f0800f3TextWatcher);
    view7f0800f3TextWatcher = null;
    view7f0800f3 = null;
    ((TextView) view7f0800f6).removeTextChangedListener(view7f0800f6TextWatcher);
    view7f0800f6TextWatcher = null;
    view7f0800f6 = null;
    ((TextView) view7f0800f5).removeTextChangedListener(view7f0800f5TextWatcher);
    view7f0800f5TextWatcher = null;
    view7f0800f5 = null;
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
  }
}
