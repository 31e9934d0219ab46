/*
 * Binds CustomerServiceFragment's web view field from a root view and clears it on unbind, which
 * throws if called twice.
 */
package com.velvador.qlccar.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.webview.ZpWebView;

public class CustomerServiceFragment_ViewBinding implements Unbinder {
  public CustomerServiceFragment target;

  public CustomerServiceFragment_ViewBinding(CustomerServiceFragment target, View source) {
    this.target = target;

    // Binding fails at once if the view is missing or is not a ZpWebView.
    target.mCustomerPageWebView = Utils.findRequiredViewAsType(source, 2131296615, "field 'mCustomerPageWebView'", ZpWebView.class);
  }

  @Override
  public void unbind() {
    CustomerServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomerPageWebView = null;
  }
}
