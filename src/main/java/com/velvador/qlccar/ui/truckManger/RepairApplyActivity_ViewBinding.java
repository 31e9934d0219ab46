/*
 * Looks up the activity's views by id, stores them in its fields, and routes clicks on the photo
 * button, submit button, back button and vehicle row to onViewClicked. The constructor does all
 * the wiring, and unbind undoes it by clearing the fields and listeners. unbind may be called only
 * once, because the second call finds target null and throws.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class RepairApplyActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null on the first unbind, which is how
   * a second call is detected.
   */
  public RepairApplyActivity target;

  public View selectPhotoView;

  public View submitView;

  public View backView;

  public View vehicleView;

  /**
   * findRequiredView and findRequiredViewAsType fail at once if an id is missing from the layout
   * or has the wrong type, so a layout change surfaces here rather than later.
   */
  public RepairApplyActivity_ViewBinding(final RepairApplyActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.vehicleNum = Utils.findRequiredViewAsType(source, R.id.vehicle_num, "field 'vehicleNum'", TextView.class);
    target.inputErrorText = Utils.findRequiredViewAsType(source, R.id.input_error_text, "field 'inputErrorText'", EditText.class);
    target.inputMileage = Utils.findRequiredViewAsType(source, R.id.input_mileage, "field 'inputMileage'", EditText.class);
    // The same view is both stored in selectPhoto and given a click listener, so it is also saved
    // in selectPhotoView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.select_photo, "field 'selectPhoto' and method 'onViewClicked'");
    target.selectPhoto = Utils.castView(view, R.id.select_photo, "field 'selectPhoto'", ImageView.class);
    selectPhotoView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so one tap gives one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enter_submit_data, "field 'enterSubmitData' and method 'onViewClicked'");
    target.enterSubmitData = Utils.castView(view, R.id.enter_submit_data, "field 'enterSubmitData'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back and choose_vehicle only get click listeners and are not stored in activity fields.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_vehicle, "method 'onViewClicked'");
    vehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairApplyActivity target = this.target;
    // The target is taken and cleared first so that any later call fails on this check instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.vehicleNum = null;
    target.inputErrorText = null;
    target.inputMileage = null;
    target.selectPhoto = null;
    target.recycler = null;
    target.enterSubmitData = null;

    // Listeners are removed before the saved views are dropped, so the detached views no longer
    // hold a reference to the activity.
    selectPhotoView.setOnClickListener(null);
    selectPhotoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    vehicleView.setOnClickListener(null);
    vehicleView = null;
  }
}
