/*
 * Binds TruckHgcListActivity's title text and drop-down menu with ButterKnife, and makes the back
 * view finish the activity through a debounced click listener. unbind clears both fields and the
 * back listener, and can only run once.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;
import com.velvador.qlccar.widget.dropMenu.DropDownMenu;

public class TruckHgcListActivity_ViewBinding implements Unbinder {
  public TruckHgcListActivity target;

  public View view2131296368;

  public TruckHgcListActivity_ViewBinding(final TruckHgcListActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    // The back view has no field on the target; it is kept here only so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    TruckHgcListActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.mDropDownMenu = null;

    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
