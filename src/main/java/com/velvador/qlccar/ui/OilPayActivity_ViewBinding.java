/*
 * Binds the payment screen's web view and title, and gives the back button its own handler: go
 * back in web history if possible, otherwise close the screen.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;
import com.velvador.qlccar.webview.ZpWebView;

public class OilPayActivity_ViewBinding implements Unbinder {
    public OilPayActivity target;

    public View view2131296368;

    public OilPayActivity_ViewBinding(OilPayActivity target, View source) {
        this.target = target;

        View view;
        // Both lookups throw if the layout lacks the id or has the wrong view type.
        target.payWebView = Utils.findRequiredViewAsType(source, R.id.pay_web_view, "field 'payWebView'", ZpWebView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The logic is the same as OilPayActivity.onKeyDown, so the on-screen back button
                // and the hardware back key behave alike.
                if (target.payWebView.canGoBack()) {
                    target.payWebView.goBack();
                } else {
                    target.finish();
                }
            }
        });
    }

    @Override
    public void unbind() {
        OilPayActivity target = this.target;
        // A second unbind call throws, because the target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.payWebView = null;
        target.titleName = null;

        // Removing the listener drops the anonymous class that still refers to the activity.
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
    }
}
