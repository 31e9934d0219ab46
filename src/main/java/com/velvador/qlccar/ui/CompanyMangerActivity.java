/*
 * Shows the company management screen with the user's invite code, which it reads from the
 * UserInfo passed in the starting intent, and opens staff management when asked.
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

public class CompanyMangerActivity extends BaseMvpActivity {


    @BindView(R.id.back)
    public RelativeLayout back;

    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.user_invent_code)
    public TextView userInventCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_manager;
    }

    @Override
    public void initView() {
        titleName.setText("企业管理");
        // The intent must carry a UserInfo under "userInfo"; it is read again when staff
        // management is opened.
        UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        userInventCode.setText(userInfo.getInviteCode());
    }

    @OnClick({R.id.back, R.id.staff_manger})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.staff_manger:
                // The same UserInfo is passed on unchanged, so the staff screen gets the caller's
                // user.
                startActivity(new Intent().setClass(App.getInstance(), StaffMangerActivity.class)
                        .putExtra("userInfo", (UserInfo) getIntent().getSerializableExtra("userInfo")));
                break;
        }
    }
}
