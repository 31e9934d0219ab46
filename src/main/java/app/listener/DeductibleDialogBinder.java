package app.listener;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.TruckLeaseVehicleDetailActivity;


import app.format.RxUtils;
import com.kongzue.dialog.v3.CustomDialog;

/**
 * 不计免赔弹出对话框布局绑定
 */
public class DeductibleDialogBinder implements CustomDialog.OnBindView {
    private final TruckLeaseVehicleDetailActivity activity;

    public DeductibleDialogBinder(TruckLeaseVehicleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the detail text as HTML, with the daily and monthly no-deductible prices and the
     * discount in red. The close button calls dialog.doDismiss().
     */
    @Override
    public void onBind(CustomDialog dialog, View view) {
        final TextView clear = view.findViewById(R.id.bottom_close_button);
        final TextView detail = view.findViewById(R.id.detail);
        StringBuilder c = new StringBuilder();
        // activity.truckDetail is read with no check, so it must be set before this dialog is shown.
        c.append(activity.truckDetail.getName())
                .append("的不计免赔")
                .append("<font color= \"#fc3b3b\">")
                .append(RxUtils.formatMoney(activity.truckDetail.getDayNoDeductiblePrice()))
                .append("</font>")
                .append("元/天,<font color= \"#fc3b3b\">")
                .append(RxUtils.formatMoney(activity.truckDetail.getMonthNoDeductiblePrice()))
                .append("</font>")
                .append("元/月\n,若租期大于一个月且选择一次性支付\n不计免赔总金额,享受")
                .append("<font color= \"#fc3b3b\">")
                .append(RxUtils.formatMoney(activity.truckDetail.getDiscount()))
                .append("</font>")
                .append("折优惠");
        detail.setText(Html.fromHtml(c.toString()));
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.doDismiss();
            }
        });
    }
}
