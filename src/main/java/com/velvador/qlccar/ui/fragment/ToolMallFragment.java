/*
 * Sets a fixed title and hides the back button of its layout; it has no presenter type, makes no
 * requests and handles no clicks.
 */
package com.velvador.qlccar.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvador.qlccar.R;

import base.ui.BasePresenterFragment;

public class ToolMallFragment extends BasePresenterFragment {
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.titleName)
    public TextView titleName;

    @Override
    public void initView(View rootView) {
            titleName.setText("汽配商城");
        // GONE, so the title bar shows no back control.
        back.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_toolmall;
    }
}
