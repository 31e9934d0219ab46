/*
 * Runs the invoice application screen by gathering state from several callbacks and sending it in
 * one request. Picking bills or an address starts a child activity, and onActivityResult reads
 * what comes back. Bills go to presenter.queryBills, and showBills then fills the total, the
 * header and the bill type; for non-personal bills it also loads user info, which showUserInfo
 * uses to decide whether the title can be edited. selectedBills, totalMoney, letterHead, billType
 * and deliveryAddressId are only read again when the submit button serializes them into one JSON
 * request. showInvoiceAction then finishes the screen or shows the server message.
 */
package com.velvador.qlccar.ui.truckManger;

import android.content.Intent;
import android.net.ParseException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.SelectedBillInvoiceAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.InvoiceSelectedBillMsg;
import com.velvador.qlccar.bean.mine.SubmitApplyInvoice;
import com.velvador.qlccar.bean.mine.UserInfo;
import com.umeng.umcrash.UMCrash;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.mvp.view.record.InvoiceView;
import app.car.presenter.VehiclePresenter;
import app.truck.ui.ApplyInvoiceActionBinder;
import app.truck.ui.ApplyInvoiceNoopListener;
import app.truck.ui.ApplyInvoiceTypeListener;
import app.format.RxUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;
import com.bigkoo.pickerview.configure.PickerOptions;

public class ApplyInvoiceActivity extends BaseMvpActivity<VehiclePresenter> implements InvoiceView {

    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.choose_order_list)
    public RecyclerView chooseOrderList;
    @BindView(R.id.invoice_money)
    public TextView invoiceMoney;
    @BindView(R.id.invoice_type)
    public TextView invoiceType;
    @BindView(R.id.choose_invoice_type)
    public RelativeLayout chooseInvoiceType;
    @BindView(R.id.invoice_title)
    public TextView invoiceTitle;
    @BindView(R.id.choose_invoice_title)
    public RelativeLayout chooseInvoiceTitle;
    @BindView(R.id.user_address)
    public TextView userAddress;
    @BindView(R.id.enter_submit_data)
    public Button enterSubmitData;
    @BindView(R.id.invoice_money_image)
    public ImageView invoiceMoneyImage;
    @BindView(R.id.invoice_type_image)
    public ImageView invoiceTypeImage;
    @BindView(R.id.invoice_title_image)
    public ImageView invoiceTitleImage;
    @BindView(R.id.editText_mark)
    public EditText editTextMark;

    /**
     * Rebuilt on every tap of the invoice type row, so it holds only the most recent picker.
     */
    public OptionsPickerView pickerDialog;
    public List<String> invoiceTypeNames;   //显示的发票类型
    public ArrayList<String> selectedBills;  //已选中的账单
    /**
     * Reset to 0 and summed again on each successful showBills, so it always matches the latest
     * queried bills.
     */
    public double totalMoney;
    public SelectedBillInvoiceAdapter billAdapter;
    public TextView selectedHintView;
    public int deliveryAddressId;
    /**
     * Copied from the first bill's party B name; later bills in the list are not consulted.
     */
    public String letterHead;
    /**
     * Set to 1 only for personal bills; otherwise it keeps its earlier value, which is 0 until a
     * personal bill is seen.
     */
    public int billType;
    public UserInfo userInfo;

    @Override
    public void showBills(BaseArrayBean<InvoiceSelectedBillMsg> billMsgs) {
        if (billMsgs.getStatus() == 200 && billMsgs.isSuccess()) {
            totalMoney = 0;
            List<InvoiceSelectedBillMsg> result = billMsgs.getResult();
            if (result != null) {
                if (result.size() > 0) {
                    for (InvoiceSelectedBillMsg invoiceSelectedBillMsg : result) {
                        totalMoney += invoiceSelectedBillMsg.getMoney();
                    }
                    invoiceMoney.setText(new StringBuilder("¥ ").append(totalMoney).toString());
                    letterHead = result.get(0).getPartyBName();
                    invoiceTitle.setText(letterHead);
                    invoiceType.setText("普通发票");
                    billAdapter.setNewInstance(result);
                    selectedHintView.setText("已选择账单");
                    // Re-evaluated here because the adapter now holds data, though the button
                    // stays disabled until an address is also chosen.
                    updateSubmitButton();
                    // Only the first bill's nature decides the mode, and getNature() must be
                    // non-null or equals throws. For a personal bill the type and title rows are
                    // locked and all three arrows are hidden.
                    if (result.get(0).getNature().equals("个人")) {
                        RxUtils.setViewEnabled(chooseInvoiceType, false);
                        RxUtils.setViewEnabled(chooseInvoiceTitle, false);
                        invoiceMoneyImage.setVisibility(View.GONE);
                        invoiceTitleImage.setVisibility(View.GONE);
                        invoiceTypeImage.setVisibility(View.GONE);
                        billType = 1;
                    } else {
                        RxUtils.setViewEnabled(chooseInvoiceType, true);
                        invoiceMoneyImage.setVisibility(View.GONE);
                        invoiceTypeImage.setVisibility(View.VISIBLE);
                        if (result.size() > 0) {
                            if(null!=presenter){
                                presenter.loadUserInfo();
                            }
                        }else{
                            showNoticeDialog();
                            invoiceTitle.setHint("请先选择账单");
                            RxUtils.setViewEnabled(chooseInvoiceTitle, false);
                        }
                    }
                } else {
                    // An empty list and a null list get the same treatment: a notice dialog, a
                    // hint on the title and a disabled title row.
                    showNoticeDialog();
                    invoiceTitle.setHint("请先选择账单");
                    RxUtils.setViewEnabled(chooseInvoiceTitle, false);
                    selectedHintView.setText("未选择账单");
                }
            } else {
                showNoticeDialog();
                invoiceTitle.setHint("请先选择账单");
                RxUtils.setViewEnabled(chooseInvoiceTitle, false);
                selectedHintView.setText("未选择账单");
            }

        }
    }


    @Override
    public void showUserInfo(BaseObjectBean<UserInfo> userInfoBaseObjectBean) {
        if (userInfoBaseObjectBean.getStatus() == 200 && userInfoBaseObjectBean.isSuccess()) {
            userInfo = userInfoBaseObjectBean.getResult();
            if (null != userInfo) {
                if (!userInfo.isCompletedTT()) {
                    RxUtils.setViewEnabled(chooseInvoiceTitle, true);
                    invoiceTitleImage.setVisibility(View.VISIBLE);
                    invoiceTitle.setHint("请补充发票抬头");
                } else {
                    invoiceTitle.setHint("请先选择账单");
                    invoiceTitleImage.setVisibility(View.GONE);
                    RxUtils.setViewEnabled(chooseInvoiceTitle, false);
                }
            }
        }

    }

    @Override
    public void initView() {
        invoiceTypeNames = new ArrayList<>(); //显示的发票类型
        invoiceTypeNames.add("普通发票");
        invoiceTypeNames.add("专用发票");
        titleName.setText("申请开票");
        presenter = new VehiclePresenter();
        presenter.attachView(this);
        chooseOrderList.setLayoutManager(new LinearLayoutManager(this));
        billAdapter = new SelectedBillInvoiceAdapter(R.layout.new_apply_invoice_bill_item);
        chooseOrderList.setAdapter(billAdapter);
        RxUtils.setViewEnabled(chooseInvoiceType, false);
        RxUtils.setViewEnabled(chooseInvoiceTitle, false);
        View headTextView = LayoutInflater.from(this).inflate(R.layout.invoice_selected_bill_head, null);
        selectedHintView = headTextView.findViewById(R.id.selected_bill);
        billAdapter.addHeaderView(headTextView);
    }

    @OnClick({R.id.back, R.id.choose_order_bill, R.id.choose_invoice_type, R.id.choose_invoice_title, R.id.choose_user_address,
            R.id.enter_submit_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_order_bill:
                Intent intent = new Intent();
                intent.setClass(App.getInstance(), ChooseInvoiceBillActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.choose_invoice_type:
                // The picker lists invoiceTypeNames in one column. Selection and custom-layout
                // actions are handled by the listener and binder, which both receive this
                // activity. cancelable false keeps outside taps from dismissing it.
                ApplyInvoiceTypeListener mlistener = new ApplyInvoiceTypeListener(this);
                PickerOptions pickerOptions = new PickerOptions(1);
                pickerOptions.context = this;
                pickerOptions.optionsSelectListener = mlistener;
                ApplyInvoiceActionBinder actionBinder = new ApplyInvoiceActionBinder(this);
                pickerOptions.layoutRes = 2131493024;
                pickerOptions.customListener = actionBinder;
                pickerOptions.isDialog = false;
                pickerOptions.textSizeContent = 15;
                pickerOptions.cancelable = false;
                pickerDialog = new OptionsPickerView<>(pickerOptions);
                pickerDialog.setPicker(invoiceTypeNames);
                pickerDialog.show();
                break;
            case R.id.choose_invoice_title: //补充发票抬头
                Intent intentPersonal = new Intent();
                intentPersonal.setClass(App.getInstance(), SupplementInvoiceTitleActivity.class);
                startActivityForResult(intentPersonal, 300);
                break;
            case R.id.choose_user_address:
                Intent intentAddress = new Intent();
                intentAddress.putExtra("isChooseAddress", true);
                intentAddress.setClass(App.getInstance(), MyAddressActivity.class);
                startActivityForResult(intentAddress, 100);
                break;
            case R.id.enter_submit_data:
                //提交开票申请
                Gson gson = new Gson();
                SubmitApplyInvoice submitApplyInvoice = new SubmitApplyInvoice();
                submitApplyInvoice.setType(billType);
                submitApplyInvoice.setBillList(selectedBills);
                submitApplyInvoice.setDeliveryAddressId(deliveryAddressId);
                submitApplyInvoice.setLetterHead(letterHead);
                submitApplyInvoice.setMoney(totalMoney);
                submitApplyInvoice.setRemark(editTextMark.getText().toString().trim());
                String ayInvoice = gson.toJson(submitApplyInvoice);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        ayInvoice);
                if(null!=presenter){
                    presenter.submitInvoice(body);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.apply_invoice_activity;
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException) { //没有网络
            ToastUtils.showShort(R.string.no_appears_net);
            //未连接网络处理
            showWarningDialog();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.parse_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.net_error);
        }
        if (e instanceof HttpException) {   //   HTTP错误
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.caoshoushaobing);
            }
        }
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:ApplyInvoiceActivity");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both children signal acceptance with result code 2; any other code leaves state
        // unchanged.
        if (1 == requestCode) {
            if (2 == resultCode) {
                // The child must put the alreadyChooseList extra when returning 2, or size()
                // throws on the null list. An empty list skips the query, so the previous bills
                // stay on screen.
                selectedBills = data.getStringArrayListExtra("alreadyChooseList");
                if (selectedBills.size() > 0) {
                    if (null != presenter) {
                        presenter.queryBills(selectedBills);
                    }
                }
            }
        } else if (100 == requestCode) {
            if (2 == resultCode) {
                // Falls back to 0 when the extra is missing. The address text is set before
                // updateSubmitButton because that method reads it.
                deliveryAddressId = data.getIntExtra("deliveryAddressId", 0);
                String deliveryAddress = data.getStringExtra("deliveryAddress");
                userAddress.setText(deliveryAddress);
                updateSubmitButton();
            }
        }

    }

    /**
     * 更新提交按钮
     */
    public final void updateSubmitButton() {
        if (null != billAdapter) {
            if (billAdapter.getData().size() > 0 && !StringUtils.isEmpty(userAddress.getText().toString().trim())) {
                enterSubmitData.setEnabled(true);
                enterSubmitData.setBackgroundResource(2131099709);
            } else {
                enterSubmitData.setEnabled(false);
                enterSubmitData.setBackgroundResource(2131099748);
            }
        } else {
            enterSubmitData.setEnabled(false);
            enterSubmitData.setBackgroundResource(2131099748);
        }
    }

    @Override
    public void showInvoiceAction(BaseObjectBean baseObjectBean) {
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.isSuccess()) {
                TipDialog.show(this, "提交成功", TipDialog.TYPE.SUCCESS);
                setResult(2);
                finish();
            } else {
                String message = baseObjectBean.getMsg();
                // Re-applies AutoSize density adaptation to the activity's resources before the
                // dialog is built, but only when not running on a background thread.
                if (!StringUtils.isOnBackgroundThread()) {
                    AutoSizeCompat.autoConvertDensity(super.getResources(), 667, true);
                }
                MessageDialog messageDialog = MessageDialog.build(this);
                messageDialog.setStyle(DialogSettings.STYLE.STYLE_IOS);
                TextInfo titleTextInfo = new TextInfo();
                titleTextInfo.setFontColor(getResources().getColor(R.color.font_occupation_color));
                messageDialog.setTitleTextInfo(titleTextInfo);
                TextInfo buttonTextInfo = new TextInfo();
                buttonTextInfo.setFontColor(getResources().getColor(R.color.main_bottom_click));
                // The second TextInfo colors the dialog's message text.
                messageDialog.setMessageTextInfo(buttonTextInfo);
                messageDialog.setTheme(DialogSettings.THEME.LIGHT);
                messageDialog.setMessage(message);
                // The OK button only dismisses the dialog, so the user stays on the form to
                // correct it.
                ApplyInvoiceNoopListener okListener = new ApplyInvoiceNoopListener(this);
                messageDialog.setOkButton("确定", okListener);
                messageDialog.show();
            }
        }

    }

    @Override
    public void initDialog() {
        if (null == dialog) {
            PageStateManager.PageState pageState = PageStateManager.getInstance().wrapView(chooseOrderList);
            pageState.retryRunnable = () -> {
            };
            dialog = pageState;
        }
    }

    @Override
    public void showLoading() {
        showSuccessDialog();
    }

    @Override
    public void hideLoading() {
        showLoadingDialog();
    }
}
