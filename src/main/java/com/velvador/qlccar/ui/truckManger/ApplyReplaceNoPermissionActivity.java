/*
 * Shows a fixed screen with the replacement-request title and a back button, whose click is wired
 * by its binding class.
 */
package com.velvador.qlccar.ui.truckManger;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;

public class ApplyReplaceNoPermissionActivity extends BaseMvpActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_replace_car_no_permission;
    }

    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.title_name)
    public TextView titleName;

    @Override
    public void initView() {
        titleName.setText("替换车申请");
    }

}
