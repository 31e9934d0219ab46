/*
 * Binds ToolMallWebViewActivity's views with ButterKnife. The constructor looks up the required
 * views in the source view, fills the target's titleName and mallWebView fields, and routes clicks
 * on the menu and close views to the target's onViewClicked. unbind clears those fields and
 * listeners, and it can only run once.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;
import com.velvador.qlccar.webview.ZpWebView;

public class ToolMallWebViewActivity_ViewBinding implements Unbinder {
  public ToolMallWebViewActivity target;

  /**
   * Holds the menu view so that unbind can remove its listener. The next field holds the close
   * view for the same reason.
   */
  public View view2131296993;

  public View view2131296569;

  public ToolMallWebViewActivity_ViewBinding(final ToolMallWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // findRequiredView throws if the id is missing from source. The cast that follows only checks
    // the view's type, and its result is not stored.
    view = Utils.findRequiredView(source, R.id.menu_more, "field 'menuMore' and method 'onViewClicked'");
    Utils.castView(view, R.id.menu_more, "field 'menuMore'", ImageView.class);
    view2131296993 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_page, "field 'closePage' and method 'onViewClicked'");
    Utils.castView(view, R.id.close_page, "field 'closePage'", RelativeLayout.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mallWebView = Utils.findRequiredViewAsType(source, R.id.mall_web_view, "field 'mallWebView'", ZpWebView.class);
  }

  @Override
  public void unbind() {
    ToolMallWebViewActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.mallWebView = null;

    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
  }
}
