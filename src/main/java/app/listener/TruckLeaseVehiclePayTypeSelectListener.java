/*
 * Reacts to a choice on the lease payment type wheel. It shows the chosen label, then recomputes
 * the no-deductible fee, the discount text and the total to pay on the truck lease detail
 * activity. The lump-sum branch charges the discounted fee and every other label charges the full
 * fee. Both branches show the struck-through original price, and the fee joins the total only when
 * checkBuyHelp is ticked.
 */
package app.listener;

import android.graphics.Paint;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.velvador.qlccar.ui.TruckLeaseVehicleDetailActivity;


import app.format.RxUtils;

public class TruckLeaseVehiclePayTypeSelectListener implements OnOptionsSelectListener {

  public final TruckLeaseVehicleDetailActivity activity;

  public TruckLeaseVehiclePayTypeSelectListener(TruckLeaseVehicleDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onOptionsSelect(int options1, int options2, int options3, View v) {
    // Without priceDetails no amounts can be computed, so the selection is ignored and the label
    // stays unchanged.
    if (activity.priceDetails == null) {
      return;
    }
    // options1 is the row of the first wheel and indexes payTypes directly.
    final String payType = activity.payTypes.get(options1);
    activity.tv_pay_type.setText(payType);
    // 一次性支付按优惠价计算，其他方式按原价计算
    if (activity.tv_pay_type.getText().toString().trim().equals("一次性支付")) {
      // payType 1 is the lump-sum option, which charges the discounted no-deductible fee. payType
      // 2 charges the full fee.
      activity.payType = 1;
      activity.noDeductible.setText(new StringBuilder("原价：").append(RxUtils.formatMoney(activity.priceDetails.getNoDeductibleMoney())).toString());
      // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
      // strike-through.
      activity.noDeductible.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
      // For example, a full fee of 1000 and a discounted fee of 800 give a saving of 200 before
      // RxUtils.formatMoney formats it.
      activity.discountMoney.setText(new StringBuilder("已优惠:¥ ").append(RxUtils.formatMoney(activity.priceDetails.getNoDeductibleMoney() - activity.priceDetails.getNoDeductibleMoneyOff())).toString());
      activity.noDeductibleFee = activity.priceDetails.getNoDeductibleMoneyOff();
      activity.accident.setText(new StringBuilder("¥ ").append(RxUtils.formatMoney(activity.noDeductibleFee)).toString());

      if (activity.checkBuyHelp.isChecked()) {
        // For example, rent 3000, deposit 2000 and a discounted fee of 800 give 5800 when ticked
        // and 5000 when not.
        activity.payTotal = activity.priceDetails.getRentMoney() + activity.truckDetail.getDeposit() + activity.priceDetails.getNoDeductibleMoneyOff();
      } else {
        activity.payTotal = activity.priceDetails.getRentMoney() + activity.truckDetail.getDeposit();
      }
      activity.payTotalMoney.setText(new StringBuilder("¥ ").append(RxUtils.formatMoney(activity.payTotal)).toString());
    } else {
      activity.payType = 2;
      // The full-fee path grants no discount, so the discount text is fixed at zero.
      activity.discountMoney.setText("已优惠:¥  0");
      activity.noDeductibleFee = activity.priceDetails.getNoDeductibleMoney();
      activity.accident.setText(new StringBuilder("¥ ").append(RxUtils.formatMoney(activity.noDeductibleFee)).toString());

      activity.noDeductible.setText(new StringBuilder("原价：").append(RxUtils.formatMoney(activity.priceDetails.getNoDeductibleMoney())).toString());
      activity.noDeductible.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

      if (activity.checkBuyHelp.isChecked()) {
        activity.payTotal = activity.priceDetails.getRentMoney() + activity.truckDetail.getDeposit() + activity.priceDetails.getNoDeductibleMoney();
      } else {
        activity.payTotal = activity.priceDetails.getRentMoney() + activity.truckDetail.getDeposit();
      }
      activity.payTotalMoney.setText(new StringBuilder("¥ ").append(RxUtils.formatMoney(activity.payTotal)).toString());
    }
  }
}
