/*
 * Binds the activity's title text, web view and back button from the source view, and sets the
 * back button's clicks through a debouncing listener. unbind reverses this once and throws if
 * called again.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velvador.qlccar.R;
import com.velvador.qlccar.webview.ZpWebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalAuthWebViewActivity_ViewBinding implements Unbinder {
    public PersonalAuthWebViewActivity target;

    public View backView;

    public PersonalAuthWebViewActivity_ViewBinding(final PersonalAuthWebViewActivity target, View source) {
        this.target = target;

        View view2;
        // findRequiredView throws if the layout lacks the view, and the description text names the
        // field and method in that error.
        view2 = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (RelativeLayout) Utils.castView(view2, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // 网页可回退时先回退，否则关闭页面
                if (target.personalAuthWeb.canGoBack()) {
                    target.personalAuthWeb.goBack();
                } else {
                    target.finish();
                }
            }
        });

        target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
        target.personalAuthWeb = Utils.findRequiredViewAsType(source, R.id.personalAuthWeb, "field 'personalAuthWeb'", ZpWebView.class);
    }

    @Override
    public void unbind() {
        PersonalAuthWebViewActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws IllegalStateException
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleName = null;
        target.personalAuthWeb = null;

        // Removing the click listener drops the listener's hold on the activity once binding ends.
        backView.setOnClickListener(null);
        backView = null;

    }
}
