/*
 * Entry screen for company verification: it sets the title, closes on back, and opens
 * CompanyAuthSubmitMsgActivity with request code 1, passing on the "userInfo" extra from its own
 * intent unchanged. When that screen finishes with result 2, this one passes 2 on to its caller
 * and closes.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.mine.UserInfo;

/**
 * Extends the raw BaseMvpActivity and creates no presenter of its own.
 */
public class CompanyMsgAuthActivity extends BaseMvpActivity {
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.titleName)
    public TextView titleName;

    @Override
    public int getLayoutId() {
        return 2131492922;
    }

    @Override
    public void initView() {
        titleName.setText("企业信息认证");
    }

    @OnClick({R.id.back, R.id.authNewCompany})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.authNewCompany:
                startActivityForResult(new Intent(App.getInstance(), CompanyAuthSubmitMsgActivity.class)
                                .putExtra("userInfo", (UserInfo) getIntent().getSerializableExtra("userInfo")),
                        1);
                // This screen stays open so that the submit screen's result reaches
                // onActivityResult.
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancelled submit screen, leaves this screen open.
        if (requestCode == 1 && resultCode == 2) {
            setResult(2);
            finish();
        }
    }
}
