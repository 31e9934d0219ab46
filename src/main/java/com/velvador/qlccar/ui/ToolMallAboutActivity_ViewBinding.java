/*
 * Assigns the ZpWebView in the layout to ToolMallAboutActivity's field, and clears it again on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.velvador.qlccar.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;
import com.velvador.qlccar.webview.ZpWebView;

public class ToolMallAboutActivity_ViewBinding implements Unbinder {
  public ToolMallAboutActivity target;

  public ToolMallAboutActivity_ViewBinding(ToolMallAboutActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ZpWebView.
    target.aboutMallUrl = Utils.findRequiredViewAsType(source, R.id.aboutMallUrl, "field 'aboutMallUrl'", ZpWebView.class);
  }

  @Override
  public void unbind() {
    ToolMallAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutMallUrl = null;
  }
}
