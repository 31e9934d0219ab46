/*
 * Placeholder page whose only content is a title taken from the "pageName" string extra in the
 * launching intent.
 */
package com.velvador.qlccar.ui.truckManger;

import android.widget.TextView;

import butterknife.BindView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;

public class ToBeDevelopActivity extends BaseMvpActivity {
    @BindView(R.id.titleName)
    public TextView titleName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_be_develop;
    }

    @Override
    public void initView() {
        String name = getIntent().getStringExtra("pageName");
        titleName.setText(name);
    }
}
