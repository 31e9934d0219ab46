/*
 * Binds the repair payment dialog for one RepairList item shown in RepairUnPaidFragment. The title
 * and the pay button show getMyAmount as text. The pay button parses that amount and, when it is
 * positive, asks fragment.presenter to pay by repair number, then closes the dialog. A zero or
 * negative amount shows a toast and leaves the dialog open.
 */
package repair.payment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.pay.PayUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.repair.RepairList;
import com.velvador.qlccar.ui.fragment.repair.RepairUnPaidFragment;
import com.kongzue.dialog.v3.CustomDialog;

public class RepairUnPaidPaymentListener implements CustomDialog.OnBindView{
    public final RepairList repairList;
    public final RepairUnPaidFragment fragment;

    public RepairUnPaidPaymentListener(RepairUnPaidFragment fragment, RepairList repairList) {
        this.fragment = fragment;
        this.repairList = repairList;
    }

    @Override
    public void onBind(final CustomDialog dialog, View view) {
        ImageView close = (ImageView) view.findViewById(R.id.close);
        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        TextView dialogContent = (TextView) view.findViewById(R.id.dialog_content);
        // The dialog_cancel button acts as the pay button here; its click handler below starts the
        // payment.
        Button dialogCancel = (Button) view.findViewById(R.id.dialog_cancel);
        dialogTitle.setText(new StringBuilder("¥ ").append(repairList.getMyAmount()).toString());
        dialogContent.setText("说明：" + repairList.getVehicleNo() + "的维修费");
        dialogCancel.setText("立即支付¥ "+repairList.getMyAmount());

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.doDismiss();
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parseDouble throws on text that is not a number and on null. For example,
                // "120.5" goes on to payment, while "0" shows the toast.
                if (Double.parseDouble(repairList.getMyAmount()) > 0) {
                    if (fragment.presenter != null) {
                        // The arguments are the repair number, an empty second argument, the
                        // parsed amount, the client IP from PayUtils, and the fixed strings
                        // "UnionPay" and "Repair".
                        fragment.presenter.pay(
                                repairList.getRepairNo(),
                                "",
                                Double.parseDouble(repairList.getMyAmount()),
                                PayUtils.getClientIp(),
                                "UnionPay",
                                "Repair");
                    }
                    // The dialog closes whenever the amount is positive, even if presenter is null
                    // and no pay call is made.
                    dialog.doDismiss();
                } else {
                    ToastUtils.showShort("付款金额需大于零！ ");
                }
            }
        });
    }
}
