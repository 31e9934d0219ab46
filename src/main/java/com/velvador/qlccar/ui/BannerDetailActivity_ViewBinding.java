/*
 * Connects a BannerDetailActivity to its inflated views. The constructor looks up the title text
 * and the banner image by id and stores them in the activity's fields. It also makes the back view
 * finish the activity when clicked. unbind reverses all of this and may run only once per binding,
 * because a second call throws.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BannerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    public BannerDetailActivity target;
    public View view2131296368;

    public BannerDetailActivity_ViewBinding(final BannerDetailActivity bannerDetailActivity, View view) {
        this.target = bannerDetailActivity;
        bannerDetailActivity.titleName = Utils.findRequiredViewAsType(view, 2131297513, "field 'titleName'", TextView.class);
        bannerDetailActivity.bannerDetail = Utils.findRequiredViewAsType(view, 2131296375, "field 'bannerDetail'", ImageView.class);
        View backView = Utils.findRequiredView(view, 2131296368, "method 'onViewClicked'");
        this.view2131296368 = backView;
        // The click finishes the activity directly; it does not go through the activity's
        // onViewClicked.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                bannerDetailActivity.finish();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BannerDetailActivity bannerDetailActivity = this.target;
        if (bannerDetailActivity != null) {
            this.target = null;
            bannerDetailActivity.titleName = null;
            bannerDetailActivity.bannerDetail = null;
            this.view2131296368.setOnClickListener(null);
            this.view2131296368 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
