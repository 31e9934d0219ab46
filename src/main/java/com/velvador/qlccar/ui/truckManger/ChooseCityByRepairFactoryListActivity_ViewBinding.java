/*
 * Binds the city picker's views to ChooseCityByRepairFactoryListActivity and turns typing into
 * searches. A text watcher on input_city trims each edit, stores it in searchKeyword and passes it
 * to the presenter's search, so every change to the text sends one request. The back view finishes
 * the activity. unbind clears the two bound fields and removes the watcher and the back listener,
 * and it throws if called twice.
 */
package com.velvador.qlccar.ui.truckManger;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;
import com.velvador.qlccar.widget.ClearEditText;

public class ChooseCityByRepairFactoryListActivity_ViewBinding implements Unbinder {
  public ChooseCityByRepairFactoryListActivity target;

  public View backView;

  public View inputCityView;

  /**
   * Kept so unbind can remove exactly this watcher from the input view.
   */
  public TextWatcher inputCityTextWatcher;

  public ChooseCityByRepairFactoryListActivity_ViewBinding(
      final ChooseCityByRepairFactoryListActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.input_city, "field 'inputCity' and method 'onAfterTextChange'");
    Utils.castView(view, R.id.input_city, "field 'inputCity'", ClearEditText.class);
    inputCityView = view;
    inputCityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
        CharSequence text = Utils.castParam(p1, "afterTextChanged", 0, "onAfterTextChange", 0, CharSequence.class);
        // Because the text is trimmed, typing only spaces searches with an empty keyword, the same
        // as the first load.
        String keyword = target.searchKeyword = text.toString().trim();
        // No search is sent if the activity has no presenter yet.
        if (target.presenter != null) {
          target.presenter.search(keyword);
        }
      }
    };
    ((TextView) view).addTextChangedListener(inputCityTextWatcher);
    target.cityList = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'cityList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back finishes the activity directly instead of going through an activity click method.
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCityByRepairFactoryListActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.cityList = null;

    ((TextView) inputCityView).removeTextChangedListener(inputCityTextWatcher);
    inputCityTextWatcher = null;
    inputCityView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
