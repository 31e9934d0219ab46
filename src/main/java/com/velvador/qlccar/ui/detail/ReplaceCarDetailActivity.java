/*
 * Shows one car-replacement order. The header status comes from the "statusId" intent extra when
 * the screen is built, and the rest of the page is filled from the detail the presenter fetches
 * for the "id" extra. initView sets the header, then creates and attaches the presenter and asks
 * it for data. The presenter answers through showReplaceCarOrderDetail on success or onError on
 * failure, while showLoading and hideLoading switch the page-state wrapper built in initDialog.
 * The back control only closes the screen.
 */
package com.velvador.qlccar.ui.detail;

import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.widget.center.CenteredLayoutAdapter;
import app.replace.view.ReplaceCarOrderDetailView;
import app.presenter.callback.ReplaceCarOrderDetailPresenter;
import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.replace.ReplaceCarOrderDetail;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * 功能：换车详情
 */

public class ReplaceCarDetailActivity extends BaseMvpActivity<ReplaceCarOrderDetailPresenter> implements ReplaceCarOrderDetailView {


    /**
     * ReplaceCarDetailActivity_ViewBinding fills these fields and sets them back to null on
     * unbind, so they are only usable while bound.
     */
    @BindView(2131296368)
    public RelativeLayout back;            //返回
    @BindView(2131297513)
    public TextView titleName;            //title

    @BindView(2131297280)
    public ImageView replaceStatusIcon;    //状态Icon
    @BindView(2131297281)
    public TextView replaceStatusText;    //状态Text
    @BindView(2131297113)
    public TextView orderNum;              //订单号


    @BindView(2131297102)
    public ImageView oldCarImage;          //原车图片
    @BindView(2131297103)
    public TextView oldCarNum;             //原车牌号

    @BindView(2131297055)
    public ImageView newCarImage;          //新车图片
    @BindView(2131297056)
    public TextView newCarNum;             //新车牌号

    @BindView(2131296359)
    public TextView applyTime;             //申请时间

    @BindView(2131296614)
    public TextView customName;            //客户姓名

    @BindView(2131297277)
    public TextView replaceShop;           //换车门店

    @BindView(2131297283)
    public TextView replaceUserName;      //联系人姓名

    @BindView(2131297284)
    public TextView replaceUserPhone;           //联系人电话

    @BindView(2131297276)
    public TextView replaceReason;                //换车理由

    @BindView(2131297286)
    public TextView replaceWhether;                  //是否通过

    @BindView(2131297274)
    public TextView replaceExplain;                  //换车说明

    @BindView(2131297279)
    public LinearLayout replaceStatus;                //状态栏

    @Override
    public int getLayoutId() {
        return 2131492974;
    }

    @Override
    public void initDialog() {
        // The page-state wrapper is built only once and reused on later calls; its retry action
        // calls retryLoad.
        if (dialog == null) {
            PageStateManager.PageState state = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            state.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    retryLoad();
                }
            };
            dialog = state;
        }
    }

    private void retryLoad() {
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        // Ending a load moves the page-state wrapper to its success state.
        showSuccessDialog();
    }

    @Override
    public void initView() {

        titleName.setText("详情");

        // Each branch sets an icon and a label for statuses 1 to 5, and statuses 2 and 3 share an
        // icon. Any other value, including 0 when the extra is missing, leaves the header as the
        // layout defines it.
        if (getStatusId() == 1) {
            replaceStatusIcon.setImageResource(2131624056);
            replaceStatusText.setText("预约中");
        } else if (getStatusId() == 2) {
            replaceStatusIcon.setImageResource(2131624066);
            replaceStatusText.setText("待替换");
        } else if (getStatusId() == 3) {
            replaceStatusIcon.setImageResource(2131624066);
            replaceStatusText.setText("审核中");
        } else if (getStatusId() == 4) {
            replaceStatusIcon.setImageResource(2131623982);
            replaceStatusText.setText("已完成");
        } else if (getStatusId() == 5) {
            replaceStatusIcon.setImageResource(2131623969);
            replaceStatusText.setText("已取消");
        }


        // The presenter is attached before getData so that the response can reach this view; a
        // missing "id" extra requests id 0.
        presenter = new ReplaceCarOrderDetailPresenter();
        presenter.attachView(this);
        if (presenter != null) {
            presenter.getData(getIntent().getIntExtra("id", 0));
        }
    }

    /**
     * Reads the intent on every call, so the status chain in initView reads it up to five times; a
     * missing extra yields 0.
     */
    public final int getStatusId() {
        return getIntent().getIntExtra("statusId", 0);
    }


    @Override
    public void showReplaceCarOrderDetail(BaseObjectBean<ReplaceCarOrderDetail> base) {
        // The response is used only when the status is 200, the success flag is set and a result
        // is present. Otherwise the page stays unchanged with no toast or error state; for
        // example, status 200 with isSuccess false updates nothing.
        if (base.getStatus() == 200 && base.isSuccess()) {
            ReplaceCarOrderDetail bean = base.getResult();
            if (null != bean) {
                // The status row is hidden only for order status 1, and every other value,
                // including unknown ones, shows it. This uses the server's status, not the
                // "statusId" extra that drives the header.
                if (bean.getStatus() == 1) {
                    replaceStatus.setVisibility(View.GONE);
                } else {
                    replaceStatus.setVisibility(View.VISIBLE);
                }

                orderNum.setText("订单号：" + bean.getOrderNo());

                // An empty image URL gets a fixed fallback image; otherwise Glide loads the URL
                // and shows a placeholder until it arrives.
                if (StringUtils.isEmpty(bean.getOriginVehicleImg())) {
                    oldCarImage.setImageResource(2131624087);
                } else {
                    ((RequestBuilder) Glide.with(ReplaceCarDetailActivity.this).load(bean.getOriginVehicleImg()).placeholder(2131624083)).into(oldCarImage);
                }


                // Same rule as the original car image.
                if (StringUtils.isEmpty(bean.getNewVehicleImg())) {
                    newCarImage.setImageResource(2131624087);
                } else {
                    ((RequestBuilder) Glide.with(ReplaceCarDetailActivity.this).load(bean.getNewVehicleImg()).placeholder(2131624083)).into(newCarImage);
                }

                oldCarNum.setText(bean.getOriginVehicleNo());
                newCarNum.setText(bean.getNewVehicleNo());

                // Server values are copied without formatting; a null value shows as empty text.
                applyTime.setText(bean.getCreateTime());

                customName.setText(bean.getCustomerName());


                replaceShop.setText(bean.getStoreName());

                replaceUserName.setText(bean.getContractName());
                replaceUserPhone.setText(bean.getContractPhone());
                replaceReason.setText(bean.getReason());

                replaceWhether.setText(bean.getStatusName());
                replaceExplain.setText(bean.getCheckRemark());

            }
        }
    }


    @Override
    public void onError(Throwable e) {
        // Each network failure type shows a short toast, and only a refused connection also moves
        // the page to its warning state. Exception types outside this chain get no toast here.
        if (e instanceof ConnectException) { //拒绝服务器连接
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if (e instanceof JsonParseException ||
                e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(2131820653);
        } else if (e instanceof UnknownHostException ||
                e instanceof SocketTimeoutException) {
            ToastUtils.showShort(2131820654);
        }

        // 403 hands off to token-expiry handling and 500 shows a toast; other HTTP codes give no
        // feedback.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
    }


    /**
     * Bound to the same view as the back field; the activity finishes without setting a result.
     */
    @OnClick(2131296368)
    public void onViewClicked() {
        this.finish();
    }
}
