/*
 * Binds the price-detail dialog for a new vehicle. It fills five rental price rows and five basic
 * service fee rows from the activity's truckDetail. Each row is HTML with a yuan sign, the
 * formatted amount and a grey unit. The close button is wired to dismiss the dialog.
 */
package app.listener;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.TruckLeaseVehicleDetailActivity;


import app.format.RxUtils;
import com.kongzue.dialog.v3.CustomDialog;

/**
 * 新车车辆的按月按期价格明细提示对话框的布局绑定
 */
public class PriceDialogBinder implements CustomDialog.OnBindView {
    /**
     * truckDetail is read on every bind, so the dialog shows whatever the activity holds when it
     * is opened.
     */
    private final TruckLeaseVehicleDetailActivity activity;

    public PriceDialogBinder(TruckLeaseVehicleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * If truckDetail is null, all ten text views keep their layout text, but the close button is
     * still wired so the dialog can be dismissed.
     */
    @Override
    public void onBind(CustomDialog dialog, View view) {
        // The first five views hold the rent per day, month, quarter, half year and year. The five
        // *_basic views hold the matching basic service fees.
        final TextView day = view.findViewById(R.id.day);
        final TextView month = view.findViewById(R.id.month);
        final TextView season = view.findViewById(R.id.season);
        final TextView halfYear = view.findViewById(R.id.half_year);
        final TextView year = view.findViewById(R.id.year);
        final TextView day_basic = view.findViewById(R.id.day_basic);
        final TextView month_basic = view.findViewById(R.id.month_basic);
        final TextView season_basic = view.findViewById(R.id.season_basic);
        final TextView half_year_basic = view.findViewById(R.id.half_year_basic);
        final TextView year_basic = view.findViewById(R.id.year_basic);
        //显示按月按期价格
        if (activity.truckDetail != null) {
            // Html.fromHtml turns the font tag into a colour span. If formatMoney returns 300.00,
            // this row reads "¥ 300.00/日" with only "/日" in grey #DDDDDD.
            day.setText(Html.fromHtml(new StringBuilder("¥ ").append(RxUtils.formatMoney(activity.truckDetail.getDayPrice()))
                    .append("<font color= \"#DDDDDD\">")
                    .append("/日").append("</font>").toString()));
            month.setText(Html.fromHtml("¥ " + RxUtils.formatMoney(activity.truckDetail.getMonthPrice())
                    + "<font color= \"#DDDDDD\">/月</font>"));
            // The quarter, half-year and year prices all carry the per-month unit "/月", like the
            // month row. Only the day row is per day.
            season.setText(Html.fromHtml("¥ " + RxUtils.formatMoney(activity.truckDetail.getQuarterPrice())
                    + "<font color= \"#DDDDDD\">/月</font>"));
            halfYear.setText(Html.fromHtml("¥ " + RxUtils.formatMoney(activity.truckDetail.getHalfYearPrice())
                    + "<font color= \"#DDDDDD\">/月</font>"));
            year.setText(Html.fromHtml("¥ " + RxUtils.formatMoney(activity.truckDetail.getYearPrice())
                    + "<font color= \"#DDDDDD\">/月</font>"));
            //基础服务费
            String dayServiceMoneyStr = "¥ " + RxUtils.formatMoney(activity.truckDetail.getDayServiceMoney())
                    + "<font color= \"#DDDDDD\">/日</font>";
            String monthServiceMoneyStr = new StringBuilder("¥ ").append(RxUtils.formatMoney(activity.truckDetail.getMonthServiceMoney()))
                    .append("<font color= \"#DDDDDD\">")
                    .append("/月").append("</font>").toString();
            String seasonServiceMoneyStr = new StringBuilder("¥ ").append(RxUtils.formatMoney(activity.truckDetail.getSeasonServiceMoney()))
                    .append("<font color= \"#DDDDDD\">")
                    .append("/月").append("</font>").toString();
            String halfYearServiceMoneyStr = new StringBuilder("¥ ").append(RxUtils.formatMoney(activity.truckDetail.getHalfYearServiceMoney()))
                    .append("<font color= \"#DDDDDD\">")
                    .append("/月").append("</font>").toString();
            String yearServiceMoneyStr = new StringBuilder("¥ ").append(RxUtils.formatMoney(activity.truckDetail.getYearServiceMoney()))
                    .append("<font color= \"#DDDDDD\">")
                    .append("/月").append("</font>")
                    .toString();
            // The fee strings are built first and then turned into spans together, in the same
            // day-to-year order as the price rows.
            day_basic.setText(Html.fromHtml(dayServiceMoneyStr));
            month_basic.setText(Html.fromHtml(monthServiceMoneyStr));
            season_basic.setText(Html.fromHtml(seasonServiceMoneyStr));
            half_year_basic.setText(Html.fromHtml(halfYearServiceMoneyStr));
            year_basic.setText(Html.fromHtml(yearServiceMoneyStr));

        }
        final ImageView clear = view.findViewById(R.id.bottom_close_button);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doDismiss closes the dialog passed to onBind, so the listener needs no other
                // reference to it.
                dialog.doDismiss();
            }
        });
    }
}
