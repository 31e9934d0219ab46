/*
 * Shows the screen that confirms a lease-truck booking: a title and an HTML notice in which the
 * phone number is coloured. The back view simply finishes the screen. Confirm opens
 * LeaseOrderListActivity on a tab chosen from the "truckType" extra and then finishes this screen.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;

public class SubscribeLeaseTruckSuccessActivity extends BaseMvpActivity {

    @BindView(R.id.titleName)
    public TextView titleName;
    @BindView(R.id.forwardInfo)
    public TextView forwardInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe_lease_truck_success;
    }



    @Override
    public void initView() {

        titleName.setText("预约成功");

        // Html.fromHtml treats the "\n" as ordinary whitespace, so the text does not break there;
        // the font tag colours only the number.
        forwardInfo.setText(Html.fromHtml("温馨提示：我们会在24小时内与您联系，您也可以\n" +
                "主动联系我们,联系电话：<font color= \"#005693\">400-000-0000</font>"));
    }


    @OnClick({R.id.back, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();

                break;
            case R.id.confirm:  // 点击“确定”，跳转到预约列表

                // A missing truckType defaults to 1 and therefore opens tab 0. For example, 2 maps
                // to showTab 1. Any value other than 1 or 2 starts nothing, but finish() below
                // still closes the screen.
                if (((getIntent().getIntExtra("truckType",1))) == 1) {
                    // The component is resolved with the application context, but the launch goes
                    // through this activity's own startActivity.
                    startActivity(new Intent().setClass(App.getInstance(), LeaseOrderListActivity.class)
                            .putExtra("showTab", 0)

                    );
                } else if (((getIntent().getIntExtra("truckType",1))) == 2) {

                    startActivity(new Intent().setClass(App.getInstance(), LeaseOrderListActivity.class)
                            .putExtra("showTab", 1)

                    );

                }

                finish();
                break;

        }
    }
}
