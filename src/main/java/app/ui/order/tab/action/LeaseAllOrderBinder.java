/*
 * Binds the cancel-order dialog for a lease truck order. The radio group chooses a numeric reason,
 * the text field supplies a remark, and the submit button turns both into a JSON cancel request
 * for the fragment's presenter. Both values pass through the fragment: the radio listener writes
 * the reason into fragment.pageSize, submit writes the remark into fragment.keyword, and both are
 * read back when SubmitCancelOrder is built. Each widget is found by id in the inflated dialog
 * view, so the layout must contain all of them.
 */
package app.ui.order.tab.action;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.kongzue.dialog.v3.CustomDialog;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.order.LeaseTruckOrderList;
import com.velvador.qlccar.bean.order.SubmitCancelOrder;
import com.velvador.qlccar.ui.fragment.order.lease.LeaseAllOrderFragment;

import base.ui.BasePresenter;
import app.presenter.order.AddressPresenter;
import com.google.gson.Gson;
import okhttp3.RequestBody;
import okhttp3.MediaType;

public class LeaseAllOrderBinder implements CustomDialog.OnBindView {
    public final LeaseAllOrderFragment fragment;
    /**
     * The order whose number is sent on cancel. It is fixed at construction, so one binder serves
     * one order's dialog.
     */
    public final LeaseTruckOrderList order;

    public LeaseAllOrderBinder(LeaseAllOrderFragment fragment, LeaseTruckOrderList order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void onBind(final CustomDialog dialog, View view) {
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        final EditText editContent = (EditText) view.findViewById(R.id.editContent);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The reason is picked by the checked button's trimmed label. '计划有变' gives 1,
                // '不需要用车' gives 2, and '其他' or any other label gives 3. For example, choosing
                // '不需要用车' stores 2.
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                if (radioButton.getText().toString().trim().equals("计划有变")){
                    fragment.pageSize = 1;
                }else if (radioButton.getText().toString().trim().equals("不需要用车")){
                    fragment.pageSize = 2;
                }else if (radioButton.getText().toString().trim().equals("其他")){
                    fragment.pageSize = 3;
                }else {
                    fragment.pageSize = 3;
                }
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing by the icon sends nothing. The reason already stored in
                // fragment.pageSize stays as the radio listener last set it.
                dialog.doDismiss();
            }
        });

        Button btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is read from editContent before dialog.doDismiss() runs.
                fragment.keyword = editContent.getText().toString().trim();
                dialog.doDismiss();
                // 提交选项和原因
                Gson gson = new Gson();
                // The reason is read from fragment.pageSize. If the radio group was never changed,
                // whatever value the fragment already held is sent.
                SubmitCancelOrder orderCancel = new SubmitCancelOrder();
                orderCancel.setOrderNo(order.getOrderNo());
                orderCancel.setReason(fragment.pageSize);
                orderCancel.setRemark(fragment.keyword);
                // Gson turns the order number, reason and remark into JSON. The body declares
                // UTF-8, so non-ASCII remark text goes out as UTF-8. Typing ' late ' with reason 2
                // sends remark 'late' and reason 2.
                String json = gson.toJson(orderCancel);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                BasePresenter presenter = fragment.presenter;
                // With a null presenter no request is made, but by then the dialog is already
                // dismissed and the remark is stored in fragment.keyword.
                if (presenter != null) {
                    ((AddressPresenter) presenter).cancelOrder(requestBody);
                }
            }
        });
    }
}
