/*
 * Handles a pay-type selection on the renewal screen. It writes the chosen name, then sets
 * payType, the no-deductible amount, the discount line and the total payable, all from
 * activity.priceDetails. Both branches strike through the 原价 line. In both, the total is the rent
 * money, plus that branch's no-deductible amount only when checkBuyHelp is checked. Nothing
 * changes until priceDetails has been loaded.
 */
package app.truck.ui;

import android.graphics.Paint;
import android.view.View;

import com.velvador.qlccar.ui.truckManger.ApplyRenewActivity;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class ApplyRenewPayTypeListener implements OnOptionsSelectListener {
    public final ApplyRenewActivity activity;

    public ApplyRenewPayTypeListener(ApplyRenewActivity applyRenewActivity) {
        activity = applyRenewActivity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Returning here leaves tv_pay_type and payType untouched, so a selection made before the
        // price details arrive is dropped.
        if (activity.priceDetails == null) {
            return;
        }
        String tx = activity.payTypes.get(options1);
        activity.tv_pay_type.setText(tx);
        // Any name other than 一次性支付 goes to the else branch and gets payType 2.
        if (activity.tv_pay_type.getText().toString().trim().equals("一次性支付")){
            activity.payType = 1;

            activity.noDeductible.setText(new StringBuilder("原价：").append(activity.priceDetails.getNoDeductibleMoney()).toString());
            activity.noDeductible.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The saving shown is the full no-deductible price minus the reduced one; for example,
            // 300 and 270 show a saving of 30.
            activity.discountMoney.setText(new StringBuilder("已优惠:¥ ").append(activity.priceDetails.getNoDeductibleMoney() - activity.priceDetails.getNoDeductibleMoneyOff()).toString());
            
            // noDeductibleAmount holds the reduced price. The total below adds the same value,
            // read again from priceDetails.
            activity.noDeductibleAmount = activity.priceDetails.getNoDeductibleMoneyOff();
            activity.accident.setText(new StringBuilder("¥ ").append(activity.noDeductibleAmount).toString());
            
            // Example: rent 1000 with a reduced price of 270 gives a total of 1270 when the box is
            // checked and 1000 when it is not.
            if (activity.checkBuyHelp.isChecked()){
                activity.totalPayMoney = activity.priceDetails.getRentMoney() + activity.priceDetails.getNoDeductibleMoneyOff();
            }else {
                activity.totalPayMoney = activity.priceDetails.getRentMoney();
            }
            activity.payTotalMoney.setText(new StringBuilder("¥ ").append(activity.totalPayMoney).toString());

        }else {
            activity.payType = 2;
            activity.discountMoney.setText("已优惠:¥  0");
            
            // In this branch the full no-deductible price is charged, and the discount line is
            // fixed at zero.
            activity.noDeductibleAmount = activity.priceDetails.getNoDeductibleMoney();
            activity.accident.setText(new StringBuilder("¥ ").append(activity.noDeductibleAmount).toString());
            
            activity.noDeductible.setText(new StringBuilder("原价：").append(activity.priceDetails.getNoDeductibleMoney()).toString());
            activity.noDeductible.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (activity.checkBuyHelp.isChecked()){
                activity.totalPayMoney = activity.priceDetails.getRentMoney() + activity.priceDetails.getNoDeductibleMoney();
            }else {
                activity.totalPayMoney = activity.priceDetails.getRentMoney();
            }
            activity.payTotalMoney.setText(new StringBuilder("¥ ").append(activity.totalPayMoney).toString());
        }
    }
}
