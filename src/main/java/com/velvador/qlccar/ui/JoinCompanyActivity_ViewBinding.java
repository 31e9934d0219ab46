/*
 * Connects JoinCompanyActivity's layout to the activity. The constructor looks up each view by id,
 * stores back, titleName and submitBtnMsg on the target, and sends clicks on back and submit to
 * onViewClicked. It also attaches a text watcher to the invite-code field that writes mInviteCode
 * and turns the submit button on or off. unbind undoes all of this and may be called only once.
 */
package com.velvador.qlccar.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvador.qlccar.R;

import app.util.StringUtils;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * @Description: 加入企业
 */
public class JoinCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws.
   */
  public JoinCompanyActivity target;

  public View backView;

  public View submitView;

  /**
   * Kept together with inputCodeView so that unbind can remove this exact watcher instance from
   * the same view.
   */
  public TextWatcher inputCodeWatcher;

  public View inputCodeView;

  public JoinCompanyActivity_ViewBinding(JoinCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inputInventCode, "field 'inputInventCode' and method 'onAfterTextChange'");
    // The cast only checks that the view is an EditText; the activity keeps no field for it, and
    // only inputCodeView holds it here.
    Utils.castView(view, R.id.inputInventCode, "field 'inputInventCode'", EditText.class);
    inputCodeView = view;
    inputCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        JoinCompanyActivity activity = target;
        CharSequence s = Utils.castParam(p0, "afterTextChanged", 0, "onAfterTextChange", 0, CharSequence.class);
        // Trimmed before storing, so input of only spaces counts as empty. Example: " AB12 "
        // stores "AB12" and enables the button with button_bg, while "   " stores "" and disables
        // it with button_bg_gray.
        activity.mInviteCode = s.toString().trim();
        boolean isTrue = StringUtils.isEmpty(activity.mInviteCode);
        if (!isTrue) {
          activity.submitBtnMsg.setEnabled(true);
          activity.submitBtnMsg.setBackgroundResource(R.color.button_bg);
        } else {
          activity.submitBtnMsg.setEnabled(false);
          activity.submitBtnMsg.setBackgroundResource(R.color.button_bg_gray);
        }
      }
    };
    ((TextView) view).addTextChangedListener(inputCodeWatcher);
    // This lookup must come after the watcher is attached, and the watcher writes to submitBtnMsg,
    // so the watcher must not fire before this line assigns the field.
    view = Utils.findRequiredView(source, R.id.submitBtnMsg, "field 'submitBtnMsg' and method 'onViewClicked'");
    target.submitBtnMsg = Utils.castView(view, R.id.submitBtnMsg, "field 'submitBtnMsg'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinCompanyActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.submitBtnMsg = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the target.
    backView.setOnClickListener(null);
    backView = null;
    ((TextView) inputCodeView).removeTextChangedListener(inputCodeWatcher);
    inputCodeWatcher = null;
    inputCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
