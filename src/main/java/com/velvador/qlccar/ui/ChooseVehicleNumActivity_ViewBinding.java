/*
 * Wires ChooseVehicleNumActivity to its layout. The back button finishes the activity, and a
 * watcher on the vehicle input sends each trimmed keyword to the activity's presenter as a new
 * search. It keeps the back view, the input view and the watcher so unbind can remove those
 * listeners, and unbind may run only once.
 */
package com.velvador.qlccar.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;
import com.velvador.qlccar.widget.ClearEditText;

import app.car.presenter2.ArrayPresenter;
import base.ui.BasePresenter;

public class ChooseVehicleNumActivity_ViewBinding implements Unbinder {
  public ChooseVehicleNumActivity target;

  public View backView;

  public View inputView;

  public TextWatcher searchWatcher;

  public ChooseVehicleNumActivity_ViewBinding(final ChooseVehicleNumActivity activity,
      View source) {
    this.target = activity;

    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    activity.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.finish();
      }
    });
    activity.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.input_vehicle, "field 'inputVehicle' and method 'onAfterTextChange'");
    // Only checks the type; the input view gets no activity field and is kept here for unbind.
    Utils.castView(view, R.id.input_vehicle, "field 'inputVehicle'", ClearEditText.class);
    this.inputView = view;
    this.searchWatcher = new TextWatcher() {
      public void afterTextChanged(Editable p0) {
        CharSequence text = Utils.castParam(p0, "afterTextChanged", 0, "onAfterTextChange", 0,
            CharSequence.class);
        // Each edit triggers a search, so typing "ab" sends "a" and then "ab"; the trimmed text is
        // also stored on the activity.
        String keyword = activity.searchKeyword = text.toString().trim();
        BasePresenter presenter = activity.presenter;
        // The presenter is created in initView, so edits made before that store the keyword
        // without searching.
        if (presenter != null) {
          ((ArrayPresenter) presenter).search(keyword);
        }
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(searchWatcher);
    activity.vehicleNumList = Utils.findRequiredViewAsType(source, R.id.vehicle_num_list, "field 'vehicleNumList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseVehicleNumActivity activity = this.target;
    if (activity == null) {
      // A second unbind finds target already null and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    activity.back = null;
    activity.titleName = null;
    activity.vehicleNumList = null;

    this.backView.setOnClickListener(null);
    this.backView = null;
    ((TextView) this.inputView).removeTextChangedListener(this.searchWatcher);
    this.searchWatcher = null;
    this.inputView = null;
  }
}
