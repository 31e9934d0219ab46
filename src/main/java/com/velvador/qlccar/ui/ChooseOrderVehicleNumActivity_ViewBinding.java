/*
 * Wires ChooseOrderVehicleNumActivity to its layout. The back button finishes the activity. A text
 * watcher on the vehicle input filters the activity's vehicleNums list locally and hands the
 * matches to its adapter. The binding writes view references into the activity's fields and keeps
 * the back view, the input view and the watcher itself, so that unbind can detach exactly those
 * listeners. unbind may run once; after it the target is null and a second call throws.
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
import com.velvador.qlccar.bean.VehicleNum;
import com.velvador.qlccar.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ChooseOrderVehicleNumActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  public ChooseOrderVehicleNumActivity target;

  public View backView;

  public View inputView;

  public TextWatcher searchWatcher;

  public ChooseOrderVehicleNumActivity_ViewBinding(final ChooseOrderVehicleNumActivity activity,
      View source) {
    this.target = activity;

    // findRequiredView throws when the layout lacks the id, so a missing view fails here rather
    // than later as a null field.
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
    // The cast result is discarded, so the call only checks that the input is a ClearEditText, and
    // the activity gets no field for it.
    Utils.castView(view, R.id.input_vehicle, "field 'inputVehicle'", ClearEditText.class);
    this.inputView = view;
    this.searchWatcher = new TextWatcher() {
      public void afterTextChanged(Editable p0) {
        CharSequence text = Utils.castParam(p0, "afterTextChanged", 0, "onAfterTextChange", 0,
            CharSequence.class);
        activity.searchKeyword = text.toString().trim();
        List<VehicleNum> vehicleNums = activity.vehicleNums;
        // The trimmed keyword is stored even when there is nothing to filter; with a null or empty
        // list the adapter is left untouched.
        if (vehicleNums != null && vehicleNums.size() > 0) {
          // 按输入内容过滤车牌号（忽略大小写）
          String keyword = activity.searchKeyword;
          List<VehicleNum> allVehicleNums = activity.vehicleNums;
          ArrayList<VehicleNum> matched = new ArrayList<>();
          // Pattern.quote makes the keyword literal, so '.' or '+' match only themselves, and
          // CASE_INSENSITIVE lets "ab" match the name "XAB12". An empty keyword matches every name
          // and restores the full list.
          Pattern pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
          for (int i = 0; i < allVehicleNums.size(); i++) {
            if (pattern.matcher(allVehicleNums.get(i).getName()).find()) {
              matched.add(allVehicleNums.get(i));
            }
          }
          // When no name matches, the adapter keeps the list it last showed instead of showing an
          // empty one.
          if (matched.size() > 0) {
            activity.vehicleNumAdapter.setNewInstance(matched);
          }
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
    ChooseOrderVehicleNumActivity activity = this.target;
    if (activity == null) {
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
