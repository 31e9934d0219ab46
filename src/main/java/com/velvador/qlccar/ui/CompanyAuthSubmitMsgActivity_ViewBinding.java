/*
 * Connects the company-information submit screen's layout to its activity. The constructor looks
 * up each required view in the source view, stores it in the activity's fields, and sends clicks
 * on the back button, the company card picture and the submit button to the activity's single
 * onViewClicked handler, which tells them apart by view. A missing view or a view of the wrong
 * type makes the lookup throw, and the quoted field name appears in the message. unbind reverses
 * all of this and may run only once.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class CompanyAuthSubmitMsgActivity_ViewBinding implements Unbinder {
  public CompanyAuthSubmitMsgActivity target;

  /**
   * Held only so that unbind can detach the listener later; the same view is also stored in
   * target.back.
   */
  public View backClickView;

  public View idCardPicClickView;

  public View submitClickView;

  public CompanyAuthSubmitMsgActivity_ViewBinding(final CompanyAuthSubmitMsgActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.inputCompanyName = Utils.findRequiredViewAsType(source, R.id.input_company_name, "field 'inputCompanyName'", EditText.class);
    target.inputCompanyCardId = Utils.findRequiredViewAsType(source, R.id.input_company_cardId, "field 'inputCompanyCardId'", EditText.class);
    target.inputLegalName = Utils.findRequiredViewAsType(source, R.id.input_legal_name, "field 'inputLegalName'", EditText.class);
    target.userPhoneNum = Utils.findRequiredViewAsType(source, R.id.user_phone_num, "field 'userPhoneNum'", TextView.class);
    // The description names both a field and a method because this view feeds
    // target.idCompanyCardPic and also forwards its clicks.
    view = Utils.findRequiredView(source, R.id.id_company_card_pic, "field 'idCompanyCardPic' and method 'onViewClicked'");
    target.idCompanyCardPic = Utils.castView(view, R.id.id_company_card_pic, "field 'idCompanyCardPic'", ImageView.class);
    idCardPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.id_card_reverse, "field 'idCardReverse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn_msg, "field 'submitBtnMsg' and method 'onViewClicked'");
    target.submitBtnMsg = Utils.castView(view, R.id.submit_btn_msg, "field 'submitBtnMsg'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAuthSubmitMsgActivity target = this.target;
    // target doubles as the "still bound" flag: a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps the activity from holding the view tree after it is
    // torn down.
    target.back = null;
    target.titleName = null;
    target.inputCompanyName = null;
    target.inputCompanyCardId = null;
    target.inputLegalName = null;
    target.userPhoneNum = null;
    target.idCompanyCardPic = null;
    target.submitBtnMsg = null;

    // Each stored click view drops its listener, because every listener captures target and would
    // otherwise keep the activity reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    idCardPicClickView.setOnClickListener(null);
    idCardPicClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
