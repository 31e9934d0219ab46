/*
 * Lets the user pick one or more bills from a list fetched in initView, then returns the ids of
 * the picked bills to the activity that started this one. initView creates the selection lists and
 * a presenter that has this activity as its view. It then subscribes to the bill-list request,
 * whose success and failure handlers are built from that presenter; rows arrive in showBills and
 * errors in onError. Tapping a row runs onItemClick, which toggles that bill's select flag and
 * keeps selectedIds and selectedBills in step. The confirm title runs onViewClicked, which
 * finishes with result code 2 when one bill is picked, or when all picked bills share the same
 * non-empty party B name.
 */
package com.velvador.qlccar.ui.truckManger;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;
import base.ui.LifecycleProvider;
import app.car.presenter.ShopListFailureHandler;
import app.car.presenter.ShopListPresenter;
import app.car.presenter.ShopListSuccessHandler;
import app.mvp.view.record.InvoiceBillListView;
import app.network.ApiClient;
import app.truck.ui.ChooseInvoiceBillNoopListener;
import app.widget.center.CenteredLayoutAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.InvoiceChooseBillAdapter;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.mine.InvoiceChooseBillList;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

public class ChooseInvoiceBillActivity extends BaseMvpActivity<ShopListPresenter> implements InvoiceBillListView, OnItemClickListener {
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.right_title)
    public TextView rightTitle;
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.choose_bill_list)
    public RecyclerView chooseBillList;
    /**
     * Created in initView after the request is subscribed; showBills fills it and onItemClick
     * reads its data.
     */
    public InvoiceChooseBillAdapter chooseBillAdapter;
    /**
     * Ids of the picked bills in the order they were picked; this is the list the confirm button
     * returns under "alreadyChooseList".
     */
    public ArrayList<String> selectedIds;
    /**
     * The picked bill objects, kept parallel to selectedIds so onViewClicked can compare their
     * party B names.
     */
    public List<InvoiceChooseBillList> selectedBills;
    /**
     * Number of picked bills, raised and lowered in onItemClick together with the two lists.
     */
    public int selectedCount = 0;

    @Override
    public int getLayoutId() {
        return 2131492910;
    }

    @Override
    public void initDialog() {
        if (dialog == null) {
            // Built only once, and wraps just the bill list rather than the whole activity, unlike
            // EditAddressActivity.
            dialog = PageStateManager.create(new CenteredLayoutAdapter()).wrapView(chooseBillList);
            dialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // nothing is reloaded on retry
                }
            };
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

    @Override
    public void showBills(BaseArrayBean<InvoiceChooseBillList> model) {
        // Rows are shown only when the status is 200 and the success flag is set; any other
        // response is dropped here with no message.
        if (model.getStatus() == 200) {
            if (model.isSuccess()) {
                List<InvoiceChooseBillList> contents = model.getResult();
                // An empty result does not clear the adapter. It keeps whatever it holds and calls
                // showNoticeDialog.
                if (contents.size()>0){
                    // The list goes to the adapter through setNewInstance and is also written to
                    // its billList field, then a full refresh is requested.
                    chooseBillAdapter.setNewInstance(contents);
                    chooseBillAdapter.billList = contents;
                    chooseBillAdapter.notifyDataSetChanged();
                }else {
                    showNoticeDialog();
                }
            }
        }
    }

    @Override
    public void initView() {
        // Both selection lists exist before the adapter gets its click listener, so onItemClick
        // can always add to them.
        selectedIds = new ArrayList<>();
        selectedBills = new ArrayList<>();
        titleName.setText("选择账单");
        rightTitle.setText("确定");
        // The presenter is built here and given this activity as its view before isViewAttached is
        // checked.
        presenter = new ShopListPresenter();
        presenter.view = this;
        if (presenter != null) {
            // The request runs only when the presenter reports its view attached; that view's
            // hideLoading is called first. The bill list is then fetched on the io scheduler,
            // observed on the main thread and scoped by the view's bindUntilDestroy.
            if (presenter.isViewAttached()) {
                LifecycleProvider baseView = presenter.view;
                if (baseView != null) {
                    ((InvoiceBillListView) baseView).hideLoading();
                }
                ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getInvoiceChooseBillList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(((InvoiceBillListView) presenter.view).bindUntilDestroy()))
                        .subscribe(new ShopListSuccessHandler(presenter), new ShopListFailureHandler(presenter));
            }
        }
        // Attaching the adapter after subscribing still works, because observeOn(mainThread) posts
        // the result to the main looper, so showBills cannot run before initView returns.
        chooseBillList.setLayoutManager(new LinearLayoutManager(this));
        chooseBillAdapter = new InvoiceChooseBillAdapter(2131493103);
        chooseBillList.setAdapter(chooseBillAdapter);
        chooseBillAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onError(Throwable throwable) {
        // A refused connection gets a toast and the warning state, parse errors get one toast, and
        // unknown hosts or timeouts get another. HTTP errors are checked on their own: 403 calls
        // handleTokenExpired and 500 shows its own toast. Every error, whatever its type, is then
        // sent to the UMCrash custom log.
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            ToastUtils.showShort(2131820653);
        } else if (throwable instanceof UnknownHostException
                || throwable instanceof SocketTimeoutException) {
            ToastUtils.showShort(2131820654);
        }
        if (throwable instanceof HttpException){
            if (((HttpException) throwable).code() == 403) {
                handleTokenExpired();
            }else if (((HttpException) throwable).code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
        UMCrash.generateCustomLog(throwable.getMessage(),"自定义异常:ChooseInvoiceBillActivi");
    }

    @OnClick({R.id.back, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_title:
                if (selectedIds != null) {
                    // With nothing picked the user is asked to choose a bill; with exactly one
                    // picked, the ids are returned at once without comparing names.
                    if (selectedIds.size() > 0) {
                        if (selectedBills.size() > 1) {
                            // Each pair (i, j) with i < j is compared. For names A, A, B, pair
                            // (0,1) matches but (0,2) differs, so the flag is set. An empty name
                            // at i sets it too. The break leaves only the inner loop, but once the
                            // flag is set it stays true.
                            boolean existNotConsistency = false;
                            for (int i = 0; i < selectedBills.size(); i++) {
                                for (int j = i + 1; j < selectedBills.size(); j++) {
                                    if (StringUtils.isEmpty(selectedBills.get(i).getPartyBName())
                                            || !selectedBills.get(i).getPartyBName().equals(selectedBills.get(j).getPartyBName())) {
                                        existNotConsistency = true;
                                        break;
                                    }
                                }
                            }
                            if (!existNotConsistency) {
                                // setResult sends code 2 and the ids back to whichever activity
                                // started this one; the class named in the intent does not change
                                // where the result goes.
                                Intent intent = new Intent(ChooseInvoiceBillActivity.this, ApplyInvoiceActivity.class);
                                intent.putStringArrayListExtra("alreadyChooseList", selectedIds);
                                setResult(2, intent);
                                finish();
                            } else {
                                // The density is adapted through AutoSizeCompat before the dialog
                                // is built, but only when StringUtils reports that this is not a
                                // background thread.
                                if (!StringUtils.isOnBackgroundThread()) {
                                    AutoSizeCompat.autoConvertDensity(super.getResources(), 667.0F, true);
                                }
                                // A light, iOS-style message dialog with set title and message
                                // colours says the chosen invoice titles differ and cannot be
                                // merged. Nothing in this branch finishes the activity or clears
                                // the selection.
                                MessageDialog dialog = MessageDialog.build(this);
                                dialog.setStyle(DialogSettings.STYLE.STYLE_IOS);
                                TextInfo titleConfig = new TextInfo();
                                titleConfig.setFontColor(getResources().getColor(2131099756));
                                dialog.setTitleTextInfo(titleConfig);
                                TextInfo contentConfig = new TextInfo();
                                contentConfig.setFontColor(getResources().getColor(2131099754));
                                dialog.setMessageTextInfo(contentConfig);
                                dialog.setTheme(DialogSettings.THEME.LIGHT);
                                dialog.setMessage("您选择的发票抬头不一致,不能合并开票！");
                                ChooseInvoiceBillNoopListener positiveListener = new ChooseInvoiceBillNoopListener(this);
                                dialog.setOkButton("确定", positiveListener);
                                dialog.show();
                            }
                        } else {
                            Intent intent = new Intent(ChooseInvoiceBillActivity.this, ApplyInvoiceActivity.class);
                            intent.putStringArrayListExtra("alreadyChooseList", selectedIds);
                            setResult(2, intent);
                            finish();
                        }
                    } else {
                        ToastUtils.showShort("请选择账单！");
                    }
                } else {
                    ToastUtils.showShort("暂无可开票账单！");
                }

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The bill is read from the adapter's data at the tapped position, and its select flag
        // decides whether this tap picks or unpicks it.
        List<?> sysRoles = adapter.getData();
        InvoiceChooseBillList billData = (InvoiceChooseBillList) sysRoles.get(position);
        if (!billData.isSelect()) {
            selectedCount++;
            billData.setSelect(true);
            selectedIds.add(billData.getId());
            selectedBills.add(billData);
        } else {
            billData.setSelect(false);
            // Unpicking removes by equality, so for ids the first equal string in the list is
            // removed.
            selectedIds.remove(billData.getId());
            selectedBills.remove(billData);
            selectedCount--;
        }
        // A full refresh redraws every row after the flag change.
        chooseBillAdapter.notifyDataSetChanged();
    }
}
