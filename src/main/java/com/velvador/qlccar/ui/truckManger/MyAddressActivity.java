/*
 * Shows the user's saved delivery addresses in a vertical list and lets them add, edit or pick
 * one. initView attaches the presenter, starts the load and builds the adapter. Results come back
 * through showMyAddressList, which replaces the adapter's rows, and failures come back through
 * onError. The add and edit screens are both started with request code 1, and the list reloads
 * only when one of them returns result code 2. Tapping a whole row does something only when the
 * launching intent set isChooseAddress; the chosen id and address are then returned with result
 * code 2 and the page closes.
 */
package com.velvador.qlccar.ui.truckManger;

import android.content.Intent;
import android.net.ParseException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.MyAddressAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.mine.MyAddressList;
import com.umeng.umcrash.UMCrash;

import app.mine.view.MyAddressListView;
import app.account.presenter.CarListPresenter;
import app.widget.center.CenteredLayoutAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * Implements the list-view callback and both item listeners, so the adapter reports row taps and
 * edit taps straight to this activity.
 */
public class MyAddressActivity extends BaseMvpActivity<CarListPresenter> implements MyAddressListView,
        OnItemChildClickListener, OnItemClickListener {
    /**
     * Created once in initView; each successful response replaces its whole data set rather than
     * appending.
     */
    public MyAddressAdapter adapter;
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.right_title)
    public TextView rightTitle;
    @BindView(R.id.address_list)
    public RecyclerView addressList;
    /**
     * Inflated once in initView and given to the adapter only when a response has no rows. Its
     * button opens the add screen with the same request code 1 as the title-bar action, so either
     * path reloads the list on return.
     */
    public View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address;
    }

    /**
     * Builds the page-state wrapper only while dialog is still null, so repeated calls reuse the
     * same wrapper instead of wrapping the activity again.
     */
    @Override
    public void initDialog() {
        if (dialog == null) {
            PageStateManager.PageState pageState = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // retrying needs no action on this page
                }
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

    @Override
    public void showMyAddressList(BaseArrayBean<MyAddressList> myAddressList) {
        // Rows change only when the HTTP status is 200 and the body also reports success; any
        // other response leaves the current list on screen untouched.
        if (myAddressList.getStatus() == 200) {
            if (myAddressList.isSuccess()) {
                List<MyAddressList> myAddressArray = myAddressList.getResult();
                // An empty result clears the rows and shows the empty view, which has its own add
                // button, instead of a blank list.
                if (myAddressArray.size() > 0) {
                    adapter.setNewInstance(myAddressArray);
                } else {
                    adapter.setNewInstance(myAddressArray);
                    adapter.setEmptyView(emptyView);
                }
            }
        }
    }

    @Override
    public void initView() {
        titleName.setText("收件地址");
        rightTitle.setText("新增收件地址");
        presenter = new CarListPresenter();
        // The view is set before load() runs, so the presenter starts its request with this
        // activity already attached.
        presenter.view = this;
        if (presenter != null) {
            presenter.load();
        }
        addressList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAddressAdapter(R.layout.item_my_address_layout);
        addressList.setAdapter(adapter);
        //创建空view
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_my_address, null);
        TextView addAddressButton = emptyView.findViewById(R.id.add_address_button);
        addAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(App.getInstance(), AddNewAddressActivity.class);
                // Request code 1 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 1);
            }
        });
        // Only the check_edit view inside each row reports to onItemChildClick; a tap anywhere
        // else on the row goes to onItemClick.
        adapter.addChildClickViewIds(R.id.check_edit);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.back, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_title:
                Intent intent = new Intent();
                intent.setClass(App.getInstance(), AddNewAddressActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. For example, backing out of the add screen with any result other
        // than 2 leaves the list as it was, with no new request.
        if (requestCode == 1 && resultCode == 2) {
            if (presenter != null) {
                presenter.load();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The first chain shows at most one toast, for a connection, parse or network failure.
        // HttpException is tested separately: 403 goes to handleTokenExpired, 500 shows the
        // server-error toast, and other codes show nothing. Every error, including ones that
        // showed no toast, is then logged with its message and this page's tag.
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(R.string.string_connect_server_error);
            showWarningDialog();
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            //解析错误
            ToastUtils.showShort(R.string.string_parse_error);
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            //网络错误
            ToastUtils.showShort(R.string.string_network_error);
        }
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int errorCode = httpException.code();
            if (errorCode == 403) {
                handleTokenExpired();
            } else if (errorCode == 500) {
                ToastUtils.showShort(R.string.string_server_error);
            }
        }
        UMCrash.generateCustomLog(throwable.getMessage(), "自定义异常:MyAddressActivity");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data. The row's id is sent as the "id" extra, and
        // request code 1 means a save that returns result 2 reloads the list.
        MyAddressList myAddressId = (MyAddressList) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("id", myAddressId.getId());
        intent.setClass(App.getInstance(), EditAddressActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Outside choose mode a row tap does nothing. In choose mode the id and address go back
        // under deliveryAddressId and deliveryAddress with result code 2, and finish() hands that
        // result to the caller.
        MyAddressList myAddressList = (MyAddressList) adapter.getData().get(position);
        Intent receiveIntent = getIntent();
        boolean isChooseAddress = receiveIntent.getBooleanExtra("isChooseAddress", false);
        if (isChooseAddress) {
            Intent intent = new Intent();
            intent.putExtra("deliveryAddressId", myAddressList.getId());
            intent.putExtra("deliveryAddress", myAddressList.getAddress());
            intent.setClass(App.getInstance(), ApplyInvoiceActivity.class);
            setResult(2, intent);
            finish();
        }
    }
}
