/*
 * Connects the web-view verification screen's layout to its activity by storing the back button,
 * title and web view in the activity's fields. The back button does not call a handler method. Its
 * click steps back through the web view's history and closes the activity only when there is no
 * history left. unbind clears the three fields and the listener, and it may be called only once.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;
import com.velvador.qlccar.webview.ZpWebView;

public class CompanyAuthWebViewActivity_ViewBinding implements Unbinder {
  public CompanyAuthWebViewActivity target;

  public View backClickView;

  public CompanyAuthWebViewActivity_ViewBinding(final CompanyAuthWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the back key in the activity, this button ignores any popped-up window and acts
        // only on the main web view.
        if (target.personalAuthWeb.canGoBack()) {
          target.personalAuthWeb.goBack();
        } else {
          target.finish();
        }
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.personalAuthWeb = Utils.findRequiredViewAsType(source, R.id.personal_auth_web, "field 'personalAuthWeb'", ZpWebView.class);
  }

  @Override
  public void unbind() {
    CompanyAuthWebViewActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.personalAuthWeb = null;

    // Removing the listener drops its reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
