/*
 * Butter Knife binding for ElectronicContractSignFragment: the constructor finds the required
 * RecyclerView by id in the root view and assigns it to staffList, and unbind clears that field
 * and this binding's target.
 */
package com.velvador.qlccar.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ElectronicContractSignFragment_ViewBinding implements Unbinder {
  public ElectronicContractSignFragment target;

  public ElectronicContractSignFragment_ViewBinding(ElectronicContractSignFragment target,
      View source) {
    this.target = target;

    target.staffList = Utils.findRequiredViewAsType(source, 2131297437, "field 'staffList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ElectronicContractSignFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staffList = null;
  }
}
