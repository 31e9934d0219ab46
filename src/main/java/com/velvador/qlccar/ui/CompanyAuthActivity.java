/*
 * Lets the user either apply for company certification or ask to join a fleet, forwarding the
 * userInfo extra from its own intent to whichever screen is opened. The join screen is started for
 * request 1. If it answers with result code 2, this screen passes 2 on to its own caller and
 * closes.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.mine.UserInfo;

public class CompanyAuthActivity extends BaseMvpActivity {

  @BindView(R.id.title_name)
  public TextView titleName;
  @Override
  public void initView() {
    titleName.setText("我的企业");
  }

  @Override
  public int getLayoutId() {
    return 2131492915;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1 && resultCode == 2) {
      setResult(2);
      finish();
    }
  }

  @OnClick({R.id.back, R.id.aut_new_company, R.id.add_company})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.aut_new_company://申请企业认证
        startActivity(new Intent(App.getInstance(), CompanyMsgAuthActivity.class).putExtra("userInfo",
            (UserInfo) getIntent().getSerializableExtra("userInfo")));
        // Finishes at once, so leaving the certification screen does not come back here.
        finish();
        break;
      case R.id.add_company://加入车队申请
        startActivityForResult(new Intent(App.getInstance(), JoinCompanyActivity.class).putExtra("userInfo",
            (UserInfo) getIntent().getSerializableExtra("userInfo")), 1);
        break;
    }
  }
}
