/*
 * Binds the title text view into the activity and makes the back view finish it. unbind clears the
 * title field and the click listener, and throws if called a second time.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class ToBeDevelopActivity_ViewBinding implements Unbinder {
  public ToBeDevelopActivity target;

  /**
   * The back view is kept so unbind can remove its click listener; the activity has no field for
   * it.
   */
  public View view7f080084;

  public ToBeDevelopActivity_ViewBinding(final ToBeDevelopActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // The back view is looked up only for its click, which finishes the activity directly instead
    // of going through a handler method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f080084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    ToBeDevelopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;

    view7f080084.setOnClickListener(null);
    view7f080084 = null;
  }
}
