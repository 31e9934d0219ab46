/*
 * Binds the guide banner view of GuideActivity by id, and clears it again on unbind.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.velvador.qlccar.R;

import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
    public GuideActivity target;

    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.bannerGuideBackground = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'bannerGuideBackground'", BGABanner.class);
        // The enter button is looked up as a required view, so binding fails if the layout does
        // not contain it. The result is not stored, because the banner refers to the button only
        // by its id.
        Button btnGuideEnter = Utils.findRequiredViewAsType(source, R.id.btn_guide_enter, "field 'btnGuideEnter'", Button.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // The first unbind sets target to null, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bannerGuideBackground = null;
    }
}
