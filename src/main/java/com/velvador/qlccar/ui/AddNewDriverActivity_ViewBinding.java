/*
 * Connects AddNewDriverActivity to its layout. The constructor looks up each required view in
 * source, casts it into the activity's fields, and sends clicks on the three photo views, the save
 * button and back to onViewClicked. Every listener is a DebouncingOnClickListener, which ignores
 * rapid repeat clicks. unbind reverses all of this once, and a second call throws.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class AddNewDriverActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public AddNewDriverActivity activity;

  /**
   * These view references exist only so that unbind can detach their click listeners.
   */
  public View idCardFrontView;

  public View idCardReverseView;

  public View driverCardView;

  public View saveNewDriverView;

  public View backView;

  public AddNewDriverActivity_ViewBinding(final AddNewDriverActivity target, View source) {
    activity = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time instead of on first use.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.inputDriverName = Utils.findRequiredViewAsType(source, R.id.inputDriverName, "field 'inputDriverName'", EditText.class);
    target.inputDriverPhone = Utils.findRequiredViewAsType(source, R.id.inputDriverPhone, "field 'inputDriverPhone'", EditText.class);
    target.inputDriverCardNum = Utils.findRequiredViewAsType(source, R.id.inputDriverCardNum, "field 'inputDriverCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.idCardFront, "field 'idCardFront' and method 'onViewClicked'");
    target.idCardFront = Utils.castView(view, R.id.idCardFront, "field 'idCardFront'", ImageView.class);
    idCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idCardReverse, "field 'idCardReverse' and method 'onViewClicked'");
    target.idCardReverse = Utils.castView(view, R.id.idCardReverse, "field 'idCardReverse'", ImageView.class);
    idCardReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputDriverCard, "field 'inputDriverCard' and method 'onViewClicked'");
    target.inputDriverCard = Utils.castView(view, R.id.inputDriverCard, "field 'inputDriverCard'", ImageView.class);
    driverCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveNewDriver, "field 'saveNewDriver' and method 'onViewClicked'");
    // The save view is looked up and type-checked, but only the plain view is kept; the activity
    // has no field for it.
    TextView saveNewDriver = Utils.castView(view, R.id.saveNewDriver, "field 'saveNewDriver'", TextView.class);
    saveNewDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field in the activity, so only its click is wired.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewDriverActivity target = activity;
    // Clearing activity next makes any second unbind fail here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.titleName = null;
    target.inputDriverName = null;
    target.inputDriverPhone = null;
    target.inputDriverCardNum = null;
    target.idCardFront = null;
    target.idCardReverse = null;
    target.inputDriverCard = null;

    // Listeners are removed before the references are dropped, so views that outlive the binding
    // no longer call into the activity.
    idCardFrontView.setOnClickListener(null);
    idCardFrontView = null;
    idCardReverseView.setOnClickListener(null);
    idCardReverseView = null;
    driverCardView.setOnClickListener(null);
    driverCardView = null;
    saveNewDriverView.setOnClickListener(null);
    saveNewDriverView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
