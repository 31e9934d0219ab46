/*
 * Builds the repair payment dialog for an unpaid repair detail: it shows the amount and the
 * vehicle number, closes on the dismiss icon, and on confirm sends a UnionPay payApp request for
 * the repair order through the activity's ItemPresenter. The request runs through
 * RxSchedulerTransformer, is bound to the view's destroy lifecycle, and reports to
 * ItemSuccessHandler or ItemErrorHandler. After a confirm with a positive amount the dialog
 * closes, whether or not a request was sent.
 */
package app.car.core.ui.repair;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.repair.RepairDetail;
import com.velvador.qlccar.ui.detail.RepairListDetailUnPaidActivity;

import app.car.presenter2.ItemErrorHandler;
import app.car.presenter2.ItemPresenter;
import app.car.presenter2.ItemSuccessHandler;
import app.network.ApiClient;
import com.kongzue.dialog.v3.CustomDialog;
import app.pay.PayUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.net.rx.RxSchedulerTransformer;

public class RepairPaymentBinder implements CustomDialog.OnBindView {
    private final RepairListDetailUnPaidActivity activity;
    private final RepairDetail detail;

    public RepairPaymentBinder(RepairListDetailUnPaidActivity activity, RepairDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onBind(CustomDialog dialog, View bindView) {
        ImageView dismiss = bindView.findViewById(R.id.dismiss);
        TextView amount = bindView.findViewById(R.id.amount);
        TextView body = bindView.findViewById(R.id.body);
        Button confirm = bindView.findViewById(R.id.confirm);

        // getMyAmount is shown as it is stored, so "120.5" is displayed as "¥ 120.5".
        amount.setText(new StringBuilder("¥ ").append(detail.getMyAmount()).toString());
        body.setText("说明：" + detail.getVehicleNo() + "的维修费");
        confirm.setText("立即支付¥ " + detail.getMyAmount());
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.doDismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-numeric or null amount makes parseDouble throw here, before the positive
                // check, while a zero or negative amount only shows a toast and leaves the dialog
                // open.
                double payAmount = Double.parseDouble(detail.getMyAmount());
                if (payAmount > 0.0) {
                    if (activity.presenter != null) {
                        ItemPresenter presenter = activity.presenter;
                        String repairOrderNo = detail.getRepairOrderNo();
                        String clientIp = PayUtils.getClientIp();
                        // The request is sent only while a view is attached, because
                        // bindUntilDestroy is read from that view.
                        if (presenter.isViewAttached()) {
                            if (presenter.view != null) {
                                presenter.view.hideLoading();
                            }
                            ApiClient.getInstance().getApi().payApp(repairOrderNo, "", payAmount, clientIp, "UnionPay", "Repair").compose(new RxSchedulerTransformer<>())
                                    .as(presenter.view.bindUntilDestroy())
                                    .subscribe(new ItemSuccessHandler(presenter), new ItemErrorHandler(presenter));
                        }
                    }
                    dialog.doDismiss();
                } else {
                    ToastUtils.showShort("付款金额需大于零！ ");
                }
            }
        });
    }


}
