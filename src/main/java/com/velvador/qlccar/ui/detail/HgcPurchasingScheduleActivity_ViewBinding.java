/*
 * Connects the schedule page to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and makes the back button finish the activity. unbind undoes
 * this and may run only once.
 */
package com.velvador.qlccar.ui.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class HgcPurchasingScheduleActivity_ViewBinding implements Unbinder {
  public HgcPurchasingScheduleActivity target;

  public View backView;

  public HgcPurchasingScheduleActivity_ViewBinding(final HgcPurchasingScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.orderSchedule = Utils.findRequiredViewAsType(source, R.id.order_schedule, "field 'orderSchedule'", RecyclerView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'orderTypeTv'", TextView.class);
    // The back button is kept in backView only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops extra taps that land before the current one has been handled,
    // so a double tap cannot finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    HgcPurchasingScheduleActivity target = this.target;
    // A second unbind throws instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.orderSchedule = null;
    target.orderNumTv = null;
    target.orderTypeTv = null;

    backView.setOnClickListener(null);
    this.backView = null;
  }
}
