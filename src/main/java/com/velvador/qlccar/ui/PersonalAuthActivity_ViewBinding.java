/*
 * Attaches a PersonalAuthActivity to its layout. The constructor fills the activity's text, input,
 * image and button fields by id and sends clicks on the two ID-card images, the next-step button
 * and the back button to the single onViewClicked, which tells them apart by view id. Each
 * clickable view is also kept here so unbind can remove its listener and drop the reference.
 * Construction must come before unbind, and unbind works only once.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class PersonalAuthActivity_ViewBinding implements Unbinder {
  public PersonalAuthActivity target;

  public View backButtonView;

  public View frontImageView;

  public View reverseImageView;

  public View nextStepView;

  public PersonalAuthActivity_ViewBinding(final PersonalAuthActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputIdCard = Utils.findRequiredViewAsType(source, R.id.input_id_card, "field 'inputIdCard'", EditText.class);
    target.userPhoneNum = Utils.findRequiredViewAsType(source, R.id.user_phone_num, "field 'userPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_card_front, "field 'idCardFront' and method 'onViewClicked'");
    target.idCardFront = Utils.castView(view, R.id.id_card_front, "field 'idCardFront'", ImageView.class);
    frontImageView = view;
    // Each of the four listeners is a debouncing listener, which ignores further clicks until it
    // re-enables itself on the next main-thread pass, and each forwards to target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_reverse, "field 'idCardReverse' and method 'onViewClicked'");
    target.idCardReverse = Utils.castView(view, R.id.id_card_reverse, "field 'idCardReverse'", ImageView.class);
    reverseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back_button has no field on the activity, so only findRequiredView is used and no cast is
    // made.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalAuthActivity target = this.target;
    // Throws on a second call because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.inputName = null;
    target.inputIdCard = null;
    target.userPhoneNum = null;
    target.idCardFront = null;
    target.idCardReverse = null;
    target.nextStep = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    frontImageView.setOnClickListener(null);
    frontImageView = null;
    reverseImageView.setOnClickListener(null);
    reverseImageView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
