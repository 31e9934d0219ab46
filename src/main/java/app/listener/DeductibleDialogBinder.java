package app.listener;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.TruckLeaseVehicleDetailActivity;

import f.l.a.c.a;

import app.format.RxUtils;

/**
 * 不计免赔弹出对话框布局绑定
 */
public class DeductibleDialogBinder implements a.b_2 {
    private final TruckLeaseVehicleDetailActivity activity;

    public DeductibleDialogBinder(TruckLeaseVehicleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the detail text as HTML, with the daily and monthly no-deductible prices and the
     * discount in red. The close button calls dialog.b().
     */
    @Override
    public void a(a dialog, View view) {
        final TextView clear = view.findViewById(R.id.bottom_close_button);
        final TextView detail = view.findViewById(R.id.detail);
        StringBuilder c = new StringBuilder();
        // activity.vehicle is read with no check, so it must be set before this dialog is shown.
        c.append(activity.vehicle.getName())
                .append("的不计免赔")
                .append("<font color= \"#fc3b3b\">")
                .append(RxUtils.formatMoney(activity.vehicle.getDayNoDeductiblePrice()))
                .append("</font>")
                .append("元/天,<font color= \"#fc3b3b\">")
                .append(RxUtils.formatMoney(activity.vehicle.getMonthNoDeductiblePrice()))
                .append("</font>")
                .append("元/月\n,若租期大于一个月且选择一次性支付\n不计免赔总金额,享受")
                .append("<font color= \"#fc3b3b\">")
                .append(RxUtils.formatMoney(activity.vehicle.getDiscount()))
                .append("</font>")
                .append("折优惠");
        detail.setText(Html.fromHtml(c.toString()));
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.b();
            }
        });
    }
}
