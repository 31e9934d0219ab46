/*
 * Binds BankMsgActivity's title and two text fields, and routes clicks on back and on the
 * saveNewDriver view to onViewClicked through debouncing listeners. unbind clears the fields and
 * listeners once and throws on a second call.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class BankMsgActivity_ViewBinding implements Unbinder {
  public BankMsgActivity activity;

  public View backView;

  /**
   * Held only so that unbind can remove its click listener.
   */
  public View saveView;

  public BankMsgActivity_ViewBinding(final BankMsgActivity target, View source) {
    activity = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.inputBankNum = Utils.findRequiredViewAsType(source, R.id.inputBankNum, "field 'inputBankNum'", EditText.class);
    target.inputBankName = Utils.findRequiredViewAsType(source, R.id.inputBankName, "field 'inputBankName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save view uses the saveNewDriver id, which is the case in the activity's click switch
    // that submits the bank details.
    view = Utils.findRequiredView(source, R.id.saveNewDriver, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankMsgActivity target = activity;
    // A null activity means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.titleName = null;
    target.inputBankNum = null;
    target.inputBankName = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
