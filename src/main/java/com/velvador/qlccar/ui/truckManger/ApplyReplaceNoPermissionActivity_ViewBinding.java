/*
 * Binds the back and title views of ApplyReplaceNoPermissionActivity. A back click calls finish
 * directly, since the activity defines no click handler. unbind clears both fields and removes the
 * listener, and a second call to unbind throws.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class ApplyReplaceNoPermissionActivity_ViewBinding implements Unbinder {
  public ApplyReplaceNoPermissionActivity target;

  public View backView;

  public ApplyReplaceNoPermissionActivity_ViewBinding(final ApplyReplaceNoPermissionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Tapping back only finishes the activity; no result code is set for the caller.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyReplaceNoPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call fails the null check above before touching any
    // fields.
    this.target = null;

    target.back = null;
    target.titleName = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
