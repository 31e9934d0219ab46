/*
 * Binds the audit fragment's views to its fields after inflation and sends clicks on the adopt,
 * reject and checkbox views to the fragment's single onViewClicked method, which tells them apart
 * by view id. The constructor keeps the three clickable views so that unbind can later detach
 * their listeners. unbind also clears the fragment's view fields, and it may run only once per
 * binding.
 */
package com.velvador.qlccar.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class StaffMangerAuditFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks this binding as already cleared.
   */
  public StaffMangerAuditFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the fragment's own adopt field is
   * cleared separately.
   */
  public View adoptView;

  public View rejectView;

  /**
   * The fragment has no field for the checkbox row, so this is the only reference to it that the
   * binding keeps.
   */
  public View checkBoxView;

  public StaffMangerAuditFragment_ViewBinding(StaffMangerAuditFragment target, View source) {
    this.target = target;

    target.staffList = Utils.findRequiredViewAsType(source, R.id.staffList, "field 'staffList'", RecyclerView.class);
    target.staffCheckStatus = Utils.findRequiredViewAsType(source, R.id.staffCheckStatus, "field 'staffCheckStatus'", TextView.class);
    View view;
    // findRequiredView throws if the layout lacks this id, and the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.adopt, "field 'adopt' and method 'onViewClicked'");
    target.adopt = Utils.castView(view, R.id.adopt, "field 'adopt'", TextView.class);
    adoptView = view;
    // Each anonymous listener captures the target fragment, which is why unbind must detach them
    // to drop that reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reject, "field 'reject' and method 'onViewClicked'");
    target.reject = Utils.castView(view, R.id.reject, "field 'reject'", TextView.class);
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onViewClicked'");
    // The cast result is discarded; the call only checks that the view is a LinearLayout.
    Utils.castView(view, R.id.checkbox, "field 'checkBox'", LinearLayout.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkboxImage = Utils.findRequiredViewAsType(source, R.id.checkbox_image, "field 'checkboxImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    StaffMangerAuditFragment target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staffList = null;
    target.staffCheckStatus = null;
    target.adopt = null;
    target.reject = null;
    target.checkboxImage = null;

    // Removing the listeners breaks the view-to-fragment reference held by the captured target.
    adoptView.setOnClickListener(null);
    adoptView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
  }
}
