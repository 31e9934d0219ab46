/*
 * Wires InvoiceMangerActivity to its layout. It looks up back, titleName and invoiceList and
 * stores them in the activity. It gives back and formSubmit debounced listeners that pass the
 * clicked view to onViewClicked, which switches on its id. unbind nulls the three fields and
 * removes both listeners, and may run only once.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class InvoiceMangerActivity_ViewBinding implements Unbinder {
  public InvoiceMangerActivity target;

  public View backView;

  /**
   * formSubmit has no field in the activity, so its View is kept only here for unbind.
   */
  public View formSubmitView;

  public InvoiceMangerActivity_ViewBinding(final InvoiceMangerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.invoiceList = Utils.findRequiredViewAsType(source, R.id.invoiceList, "field 'invoiceList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.formSubmit, "field 'formSubmit' and method 'onViewClicked'");
    // The cast makes binding fail early if formSubmit is not a Button; only the view itself is
    // kept.
    Button formSubmitButton = Utils.castView(view, R.id.formSubmit, "field 'formSubmit'", Button.class);
    formSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceMangerActivity target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.invoiceList = null;

    // Both click listeners are cleared.
    backView.setOnClickListener(null);
    backView = null;
    formSubmitView.setOnClickListener(null);
    formSubmitView = null;
  }
}
