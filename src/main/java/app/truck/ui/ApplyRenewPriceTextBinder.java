/*
 * Fills the no-deductible explanation dialog from activity.renewOrder and makes its close button
 * dismiss the dialog. The text is built as HTML so the day price, month price and discount rate
 * are rendered in red.
 */
package app.truck.ui;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.truckManger.ApplyRenewActivity;
import com.kongzue.dialog.v3.CustomDialog;

public class ApplyRenewPriceTextBinder implements CustomDialog.OnBindView{
    public final ApplyRenewActivity activity;

    public ApplyRenewPriceTextBinder(ApplyRenewActivity applyRenewActivity) {
        activity = applyRenewActivity;
    }

    @Override
    public void onBind(final CustomDialog dialog, View view) {
        TextView close = (TextView) view.findViewById(R.id.close);
        TextView dialogContent = (TextView) view.findViewById(R.id.deductible_description);
        // Html.fromHtml treats the "\n" characters as ordinary whitespace, so they do not start
        // new lines. renewOrder must be non-null when the dialog binds.
        dialogContent.setText(
                Html.fromHtml(activity.renewOrder.getVehicleTypeName()
                        +"的不计免赔"
                        +"<font color= \"#fc3b3b\">"+activity.renewOrder.getDayNoDeductiblePrice()+"</font>"
                        +"元/天,"
                        +"<font color= \"#fc3b3b\">"+activity.renewOrder.getMonthNoDeductiblePrice()+"</font>"
                        +"元/月\n,若租期大于一个月且选择一次性支付\n"+
                        "不计免赔总金额,享受"+"<font color= \"#fc3b3b\">"+activity.renewOrder.getDiscountRate()+"</font>"+"折优惠"));

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog instance passed to onBind, not one held by the activity.
                dialog.doDismiss();
            }
        });
    }
}
