/*
 * Binds the views of ElectronicContractSignWebViewActivity by id in ButterKnife style and releases
 * them again. The constructor looks up the back button, the title and the web view; each one is
 * required. It also gives the back button a debounced click handler. unbind clears these fields
 * and the listener, and it may be called only once.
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

public class ElectronicContractSignWebViewActivity_ViewBinding implements Unbinder {
    public ElectronicContractSignWebViewActivity target;

    public View backView;

    public ElectronicContractSignWebViewActivity_ViewBinding(final ElectronicContractSignWebViewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // Clicking the back button steps back in the web history, or finishes the activity when
        // there is no history. Unlike the activity's back-key handling, it does not check
        // windowFragment or close a child window.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (target.contractWeb.canGoBack()) {
                    target.contractWeb.goBack();
                } else {
                    target.finish();
                }
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.contractWeb = Utils.findRequiredViewAsType(source, R.id.contract_web, "field 'contractWeb'", ZpWebView.class);
    }

    @Override
    public void unbind() {
        ElectronicContractSignWebViewActivity target = this.target;
        // target is set to null by the first unbind, so a second call throws instead of clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleName = null;
        target.contractWeb = null;

        // backView keeps the same view as target.back, so the listener can still be removed after
        // that field has been set to null.
        backView.setOnClickListener(null);
        backView = null;
    }
}
