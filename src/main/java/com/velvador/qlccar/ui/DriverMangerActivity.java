/*
 * Lists the user's drivers and lets them view each driver's document photos. initView creates the
 * presenter and asks it to load the list, then sets up the RecyclerView and its adapter; the
 * presenter answers through showDriverList or onError. A tap on one of three image views in a row
 * opens a full-screen photo viewer for that row's picture. The add button opens
 * AddNewDriverActivity with request code 1, and when that screen returns result code 2,
 * onActivityResult loads the list again. The empty and warning states come from the wrapper that
 * initDialog builds around the RecyclerView.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.MyDriverListAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.mine.DriverList;
import com.umeng.umcrash.UMCrash;

import app.mine.view.DriverListView;
import app.account.presenter.DriverListPresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;
import com.wanglu.photoviewerlibrary.PhotoViewer;

//我的司机
public class DriverMangerActivity extends BaseMvpActivity<DriverListPresenter> implements DriverListView, OnItemClickListener, OnItemChildClickListener {

    //标题
    @BindView(R.id.title_name)
    public TextView titleName;
    //司机列表
    @BindView(R.id.my_driver_list)
    public RecyclerView myDriverList;

    /**
     * Created in initView. showDriverList later puts each loaded list into it, replacing the
     * previous list.
     */
    public MyDriverListAdapter driverListAdapter;

    //缺省页重试回调，只校验页面实例
    public static void onLoadRetry(DriverMangerActivity activity) {
        // This null check is all a retry does. A null activity makes throw null raise a
        // NullPointerException.
        if (activity == null) {
            throw null;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492925;
    }

    @Override
    public void initView() {
        new ArrayList<>();
        // The view is assigned before loadDriverList is called, so the presenter has a screen to
        // deliver the result to.
        presenter = new DriverListPresenter();
        presenter.view = this;
        if (presenter != null) {
            presenter.loadDriverList();
        }
        titleName.setText("我的驾驶员");
        myDriverList.setLayoutManager(new LinearLayoutManager(this));
        driverListAdapter = new MyDriverListAdapter(2131493093);
        myDriverList.setAdapter(driverListAdapter);
        // The adapter reports child clicks only for IDs added through addChildClickViewIds. The
        // three IDs added below match the three cases in onItemChildClick, so a new clickable
        // image needs both an ID here and a case there.
        driverListAdapter.setOnItemClickListener(this);
        driverListAdapter.setOnItemChildClickListener(this);
        driverListAdapter.addChildClickViewIds(R.id.id_card_portrait);
        driverListAdapter.addChildClickViewIds(R.id.id_card_reverse);
        driverListAdapter.addChildClickViewIds(2131296661);
    }

    //使用PageStateManager来统一设置缺省页
    @Override
    public void initDialog() {
        // The wrapper is built only once; later calls keep the existing one and its retry action.
        if (dialog == null) {
            dialog = PageStateManager.getInstance().wrapView(myDriverList);
            dialog.retryRunnable = () -> onLoadRetry(DriverMangerActivity.this);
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
    public void showDriverList(BaseArrayBean<DriverList> driverListBaseArrayBean) {
        // Rows are shown only when the status is 200, isSuccess is true and the result has at
        // least one entry. An empty result shows the notice state instead. Any other status, or
        // isSuccess false, leaves the screen unchanged.
        if (driverListBaseArrayBean.getStatus() == 200) {
            if (driverListBaseArrayBean.isSuccess()) {
                List<DriverList> driverLists = driverListBaseArrayBean.getResult();
                if (driverLists.size() > 0) {
                    // setNewInstance swaps in the whole list rather than appending, so a reload
                    // after a driver is added shows the fresh list without duplicate rows.
                    driverListAdapter.setNewInstance(driverLists);
                } else {
                    showNoticeDialog();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used by the add button. Result code 2 is the only result that
        // reloads the list; any other result keeps the current rows.
        if (requestCode == 1) {
            if (resultCode == 2) {
                if (presenter != null) {
                    presenter.loadDriverList();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The first chain shows at most one toast for each kind of failure, and only a refused
        // connection also shows the warning state. HttpException is checked separately: 403 calls
        // handleTokenExpired, 500 shows its own toast, and other codes show nothing. For example,
        // a SocketTimeoutException gets only the third toast. Every error, matched or not, is then
        // written to the crash log with this screen's tag.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(2131820653);
        } else if (e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(2131820654);
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:DriverMangerActivity");
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes this list, and each entry is cast to DriverList to read that row's
        // photo URL.
        List<?> driverList = adapter.getData();
        switch (view.getId()) {
            case R.id.id_card_portrait:
                // On Android, findViewById on a view returns the view itself when the ID matches,
                // so this is the ImageView that was tapped. The viewer uses it as the starting
                // image for its transition.
                ImageView idCardPortrait = view.findViewById(R.id.id_card_portrait);
                PhotoViewer.INSTANCE.setClickSingleImg(((DriverList) driverList.get(position)).getIdCardFace(), idCardPortrait);
                // PhotoViewer is a single shared instance, so the loader is set again before every
                // start. The last loader set is the one the viewer uses.
                PhotoViewer.INSTANCE.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(ImageView view, String url) {
                        // If StringUtils.isEmpty(url) is true, the placeholder is set directly. Otherwise Glide
                        // loads url and shows the same placeholder while fetching.
                        if (!StringUtils.isEmpty(url))
                            Glide.with(DriverMangerActivity.this)
                                    .load(url)
                                    .placeholder(2131624083)
                                    .into(view);
                        else
                            view.setImageResource(2131624083);
                    }
                });
                PhotoViewer.INSTANCE.start(DriverMangerActivity.this);
                break;
            case R.id.id_card_reverse:
                ImageView idCardReverse = view.findViewById(R.id.id_card_reverse);
                PhotoViewer.INSTANCE.setClickSingleImg(((DriverList) driverList.get(position)).getIdCardFront(), idCardReverse);
                PhotoViewer.INSTANCE.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(ImageView view, String url) {
                        // Uses the same rule as the portrait case: a non-empty URL is loaded
                        // through Glide, and an empty one shows only the placeholder.
                        if (!StringUtils.isEmpty(url))
                            Glide.with(DriverMangerActivity.this)
                                    .load(url)
                                    .placeholder(2131624083)
                                    .into(view);
                        else
                            view.setImageResource(2131624083);
                    }
                });
                PhotoViewer.INSTANCE.start(DriverMangerActivity.this);
                break;
            // This case handles the third ID registered in initView and shows the row's
            // getDriverCardFace image.
            case 2131296661:
                ImageView idCardHold = view.findViewById(2131296661);
                PhotoViewer.INSTANCE.setClickSingleImg(((DriverList) driverList.get(position)).getDriverCardFace(), idCardHold);
                PhotoViewer.INSTANCE.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(ImageView view, String url) {
                        if (!StringUtils.isEmpty(url))
                            Glide.with(DriverMangerActivity.this)
                                    .load(url)
                                    .placeholder(2131624083)
                                    .into(view);
                        else
                            view.setImageResource(2131624083);
                    }
                });
                PhotoViewer.INSTANCE.start(DriverMangerActivity.this);
                break;
        }
    }

    /**
     * The back button closes the screen. The add button uses request code 1 so that its result
     * reaches onActivityResult, which reloads the list.
     */
    @OnClick({R.id.back, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                Intent intent = new Intent();
                intent.setClass(App.getInstance(), AddNewDriverActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }
}
