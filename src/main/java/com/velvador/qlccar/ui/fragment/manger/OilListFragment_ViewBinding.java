/*
 * Binds the drop-down menu view from the layout into OilListFragment's mDropDownMenu field and
 * clears it again on unbind, so the field is only valid between construction of this binding and
 * unbind.
 */
package com.velvador.qlccar.ui.fragment.manger;

import android.view.View;

import butterknife.Unbinder;

import com.velvador.qlccar.R;
import com.velvador.qlccar.widget.dropMenu.DropDownMenu;

import butterknife.internal.Utils;

public class OilListFragment_ViewBinding implements Unbinder {
  public OilListFragment target;

  public OilListFragment_ViewBinding(OilListFragment target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.id_drop_down_menu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    OilListFragment target = this.target;
    // Target is nulled before the field is cleared, so a second unbind throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
