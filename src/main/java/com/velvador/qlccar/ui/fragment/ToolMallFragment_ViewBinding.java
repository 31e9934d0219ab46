/*
 * Fills ToolMallFragment's back and title fields from the root view, and throws if either id is
 * missing or has the wrong type. unbind nulls both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.velvador.qlccar.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import butterknife.internal.Utils;

public class ToolMallFragment_ViewBinding implements Unbinder {
  public ToolMallFragment target;

  public ToolMallFragment_ViewBinding(ToolMallFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolMallFragment target = this.target;
    // A null target marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
  }
}
