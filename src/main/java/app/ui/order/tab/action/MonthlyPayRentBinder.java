/*
 * Shows the monthly rent bill in a pay dialog and passes the payment to the fragment's presenter.
 * The amount label, the description made from vehicle number and pay type name, and the button
 * text are set once at bind time. Submit hands the order number, bill number, amount, client IP
 * from PayUtils, "UnionPay" and "Order" to submitPayOrder, then closes the dialog.
 */
package app.ui.order.tab.action;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.bill.BillOrderList;
import com.velvador.qlccar.ui.fragment.order.lease.MonthlyPayRentFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.pay.PayUtils;
import com.kongzue.dialog.v3.CustomDialog;

public class MonthlyPayRentBinder implements CustomDialog.OnBindView {
    public final MonthlyPayRentFragment fragment;
    public final BillOrderList order;

    public MonthlyPayRentBinder(MonthlyPayRentFragment fragment, BillOrderList order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void onBind(final CustomDialog dialog, View view) {
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        TextView tvContext = (TextView) view.findViewById(R.id.tv_context);
        TextView tvMoney = (TextView) view.findViewById(R.id.tv_important);
        // The submit button is found by a numeric id, while the other views use R constants.
        Button btnSubmit = (Button) view.findViewById(2131297143);
        tvMoney.setText(new StringBuilder("¥ ").append(order.getMoney()).toString());
        // For a vehicle V and pay type name T the text reads '说明：V的T'.
        tvContext.setText("说明："+order.getVehicleNo()+"的"+order.getPayTypeName());
        btnSubmit.setText("立即支付¥ "+order.getMoney());
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing by the icon sends no payment.
                dialog.doDismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only amounts above zero are submitted. Zero or less shows the message and does
                // not call dialog.doDismiss().
                if (order.getMoney() > 0.00){
                    // A null presenter skips the payment silently. The dialog is still closed,
                    // since the dismiss below runs after this check for any positive amount.
                    if (fragment.presenter != null){
                        fragment.presenter.submitPayOrder(order.getOrderNo(),
                                order.getBillNo(),
                                order.getMoney(),
                                PayUtils.getClientIp(),
                                "UnionPay",
                                "Order");
                    }
                    dialog.doDismiss();
                }else {
                    ToastUtils.showShort("付款金额需大于零！ ");
                }
            }
        });
    }
}
