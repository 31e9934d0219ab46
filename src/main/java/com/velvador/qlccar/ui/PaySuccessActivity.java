/*
 * Confirmation screen shown after a payment, with its text chosen from the "orderType" and
 * "payKind" intent extras. orderType picks the button's label, and payKind "2" adds a notice about
 * a completed down payment. The button sets result code 2 and closes; back closes without setting
 * a result.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;

/**
 * 支付成功界面
 */
public class PaySuccessActivity extends BaseMvpActivity {

	@BindView(R.id.title_name)
	public TextView titleName;
	@BindView(R.id.pay_success_text)
	public TextView paySuccessText;
	@BindView(R.id.pay_success_info)
	public TextView paySuccessInfo;
	@BindView(R.id.btnPay)
	public Button btnPay;

	@Override
	public int getLayoutId() {
		return R.layout.activity_pay_on_success;
	}

	@Override
	public void initView() {

		titleName.setText("支付成功");

		// Each check reads the extra again through getOrderType. An empty or unknown order type
		// leaves the button label from the layout.
		if (!StringUtils.isEmpty(getOrderType())) {
			if (getOrderType().equals("Order")) {
				btnPay.setText("查看我的订单");
			} else if (getOrderType().equals("Bill")) {
				btnPay.setText("查看我的账单");
			} else if (getOrderType().equals("Repair")) {
				btnPay.setText("查看我的维修单");
			}
		}
		// The headline is the same in all three cases. Only payKind "2" shows the notice; a
		// missing, empty or other value hides the info view.
		if (StringUtils.isEmpty(getIntent().getStringExtra("payKind"))) {
			paySuccessText.setText("恭喜您付款成功");
			paySuccessInfo.setVisibility(android.view.View.GONE);
		} else if (getIntent().getStringExtra("payKind").equals("2")) {
			paySuccessText.setText("恭喜您付款成功");
			paySuccessInfo.setText("温馨提示：首付支付完成，车辆已进入采购流程，如若您违约，您支付的全部款项将不予退还，感谢您的理解！");
		} else {
			paySuccessText.setText("恭喜您付款成功");
			paySuccessInfo.setVisibility(android.view.View.GONE);
		}
	}

	/**
	 * Returns null when the extra is missing, which is why callers check isEmpty before equals.
	 */
	public final String getOrderType() {
		return getIntent().getStringExtra("orderType");
	}

	@OnClick({R.id.btn_pay, R.id.back_button})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_pay:
				// Result code 2 lets the caller tell this button apart from the back button, which
				// leaves the default canceled result.
				setResult(2);
				finish();
				break;
			case R.id.back_button:
				finish();
				break;
		}
	}
}
