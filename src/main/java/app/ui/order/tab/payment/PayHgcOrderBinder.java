/*
 * Fills the pay-confirmation dialog for one unpaid Hgc bill and, on submit, starts the payment
 * request here rather than through a presenter method. It takes the presenter and its attached
 * view from the fragment, shows the view's loading state, and calls the payApp API with the fixed
 * values "UnionPay" and "Hgc". The result goes to OrderSuccessConsumer or OrderErrorConsumer, both
 * built on the same presenter. The dialog closes once the request is started, not when it answers.
 */
package app.ui.order.tab.payment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.bill.BillHgcOrderList;
import com.velvador.qlccar.ui.fragment.order.hgc.BillHgcUnPaidOrderFragment;

import base.ui.LifecycleProvider;
import app.presenter.order.OrderErrorConsumer;
import app.presenter.order.OrderPresenter;
import app.presenter.order.OrderSuccessConsumer;
import app.order.view.BillHgcOrderListView;
import app.network.ApiClient;
import com.blankj.utilcode.util.ToastUtils;
import app.pay.PayUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import app.net.rx.RxSchedulerTransformer;
import com.kongzue.dialog.v3.CustomDialog;

public class PayHgcOrderBinder implements CustomDialog.OnBindView {
    public final BillHgcUnPaidOrderFragment fragment;
    public final BillHgcOrderList order;

    public PayHgcOrderBinder(BillHgcUnPaidOrderFragment fragment,BillHgcOrderList order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void onBind(final CustomDialog dialog, View view) {
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        TextView tvMoney = (TextView) view.findViewById(R.id.tv_important);
        TextView tvContext = (TextView) view.findViewById(R.id.tv_context);
        Button btnSubmit = (Button) view.findViewById(2131297143);
        tvMoney.setText(new StringBuilder("¥ ").append(order.getMoney()).toString());
        // This description has no '说明：' prefix: a name N and pay type name P give 'N的P'.
        tvContext.setText(order.getName()+"的"+order.getPayTypeName());
        btnSubmit.setText("立即支付¥ "+order.getMoney());
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.doDismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only amounts strictly above zero are paid. An amount of 0.00 or less shows the
                // message instead and skips dialog.doDismiss().
                if (order.getMoney() > 0.00){
                    // The null check goes through the static
                    // BillHgcUnPaidOrderFragment.getPresenter, while the next line reads
                    // fragment.presenter directly.
                    if (BillHgcUnPaidOrderFragment.getPresenter(fragment) != null){
                        OrderPresenter presenter = fragment.presenter;
                        String orderNo = order.getOrderNo();
                        String billNo = order.getBillNo();
                        double money = order.getMoney();
                        String clientInfo = PayUtils.getClientIp();
                        // With no attached view, no loading state is shown and no request is sent,
                        // yet the dialog below is still dismissed.
                        if (presenter.isViewAttached()) {
                            LifecycleProvider attachedView = presenter.view;
                            if (attachedView != null) {
                                ((BillHgcOrderListView) attachedView).showLoading();
                            }
                            ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().payApp(orderNo, billNo, money,
                                    clientInfo, "UnionPay", "Hgc").compose(new RxSchedulerTransformer<>())
                                    .as(((BillHgcOrderListView) presenter.view).bindUntilDestroy()))
                                    .subscribe(new OrderSuccessConsumer(presenter), new OrderErrorConsumer(presenter));
                        }
                    }
                    // Runs right after subscribing, before any response, so the loading state
                    // shown above is left to the consumers to clear.
                    dialog.doDismiss();
                }else {
                    ToastUtils.showShort("付款金额需大于零！ ");
                }
            }
        });
    }
}
