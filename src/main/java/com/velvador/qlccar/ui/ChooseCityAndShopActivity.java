/*
 * Screen for picking a shop, grouped by city, and returning the pick to the caller. initView
 * creates a DetailCountPresenter, attaches this activity as its view and fetches shops for
 * cityKeyword. The binding class fetches again whenever the search text changes. Results arrive in
 * showShops, which flattens cities and their shops into one list for the LinkageRecyclerView, or
 * in onError. Tapping a shop saves it to SPUtils, returns it with result code 2 and finishes.
 */
package com.velvador.qlccar.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kunminx.linkage.LinkageRecyclerView;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.city.ShopCityGroupItem;
import com.velvador.qlccar.bean.city.ShopList;
import com.velvador.qlccar.bean.city.ShopListInfo;
import com.velvador.qlccar.widget.ClearEditText;
import com.umeng.umcrash.UMCrash;

import app.presenter.detail.DetailCountPresenter;
import app.mvp.view.oil.ShopListView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;
import app.statelayout.PageStateManager.PageState;

public class ChooseCityAndShopActivity extends BaseMvpActivity<DetailCountPresenter> implements ShopListView {
    /**
     * Search text, trimmed by the input's text watcher, and passed to fetchCount as it stands.
     */
    public String cityKeyword;
    @BindView(2131296809)
    public ClearEditText inputCity;
    @BindView(2131296939)
    public LinkageRecyclerView linkage;
    @BindView(2131297513)
    public TextView titleName;

    /**
     * An instance is passed to LinkageRecyclerView.init as the primary adapter config.
     */
    public class LinkageContext implements ILinkagePrimaryAdapterConfig {
        public Context context;

        public LinkageContext() {
        }
    }

    // Retry action of the page state; it only checks the activity reference
    public static void onRetry(ChooseCityAndShopActivity activity) {
        if (activity == null) {
            throw null;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492906;
    }

    @Override
    public void initDialog() {
        // The page state wrapper is created only once; later calls keep the existing dialog.
        if (this.dialog == null) {
            final LinkageRecyclerView linkageRecyclerView = this.linkage;
            PageState wrapView = PageStateManager.getInstance().wrapView(linkageRecyclerView);
            // The retry action only runs onRetry, which checks the activity reference and starts
            // no fetch.
            wrapView.retryRunnable = new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    ChooseCityAndShopActivity.onRetry(ChooseCityAndShopActivity.this);
                }
            };
            this.dialog = wrapView;
        }
    }

    @Override
    public void hideLoading() {
        showLoadingDialog();
    }

    @Override
    public void showLoading() {
        showSuccessDialog();
    }

    @Override
    public void initView() {
        this.titleName.setText("门店选择");
        DetailCountPresenter detailCountPresenter = new DetailCountPresenter();
        // Storing the presenter in this field lets the binding's text watcher reach it for later
        // searches.
        this.presenter = detailCountPresenter;
        detailCountPresenter.view = this;
        if (detailCountPresenter != null) {
            detailCountPresenter.fetchCount(this.cityKeyword);
        }
    }

    @Override
    public void onError(Throwable th) {
        // The three type checks choose at most one toast. HttpException is checked separately, so
        // a 403 leads to handleTokenExpired and a 500 to its own toast. Any other error is only
        // logged.
        if (th instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
        } else if ((th instanceof JsonParseException) || (th instanceof JSONException) || (th instanceof ParseException)) {
            ToastUtils.showShort(2131820653);
        } else if ((th instanceof UnknownHostException) || (th instanceof SocketTimeoutException)) {
            ToastUtils.showShort(2131820654);
        }
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
        // Every error reaches this line and is logged to UMCrash with its message and a fixed tag.
        UMCrash.generateCustomLog(th.getMessage(), "自定义异常:ChooseCityAndShopActivi");
    }

    @Override
    public void showShops(BaseArrayBean<ShopList> baseArrayBean) {
        // A status other than 200 is ignored with no UI change. A failed, null or empty result
        // goes to showNoticeDialog.
        if (baseArrayBean.getStatus() != 200) {
            return;
        }
        if (!baseArrayBean.isSuccess()) {
            showNoticeDialog();
            return;
        }
        // Each city adds a header built with true and the city name, followed by one item per shop
        // in that city. For example, city A with two shops and city B with one give: A header,
        // shop, shop, B header, shop.
        final ArrayList arrayList = new ArrayList();
        List<ShopList> result = baseArrayBean.getResult();
        if (result == null) {
            showNoticeDialog();
        } else if (result.size() <= 0) {
            showNoticeDialog();
        } else {
            for (ShopList shopList2 : result) {
                arrayList.add(new ShopCityGroupItem(true, shopList2.getCityName()));
                // getShop is iterated with no null check, so every city entry must carry a shop
                // list.
                for (ShopListInfo shopListInfo : shopList2.getShop()) {
                    ShopCityGroupItem.ItemInfo itemInfo = new ShopCityGroupItem.ItemInfo(shopListInfo.getName(), shopListInfo.getAdress(), shopListInfo.getCityName(), shopListInfo.getId(), shopListInfo.getCityId());
                    arrayList.add(new ShopCityGroupItem(itemInfo));
                }
            }
            // Set up the linkage list: city headers on the left, shops grouped by city on the right
            LinkageRecyclerView linkageRecyclerView = this.linkage;
            final LinkageContext linkageContext = new LinkageContext();
            final ShopSelectListener shopSelectListener = new ShopSelectListener();
            // Each successful result builds new adapter configs and calls init again with the full
            // flattened list.
            linkageRecyclerView.init(arrayList, linkageContext, shopSelectListener);
        }
    }

    /**
     * Secondary adapter config whose click handler ends the screen with the chosen shop.
     */
    public class ShopSelectListener implements ILinkageSecondaryAdapterConfig<ShopCityGroupItem.ItemInfo> {
        public ShopSelectListener() {
        }

        @Override
        public void onItemClick(BaseGroupedItem item, View view) {
            // The pick is written to SPUtils under cityName, shopName, shopId and cityId, so it
            // outlives this screen. The same four keys also go into the result intent.
            SPUtils.getInstance().put("cityName", ((ShopCityGroupItem.ItemInfo) item.info).getCityName());
            SPUtils.getInstance().put("shopName", ((ShopCityGroupItem.ItemInfo) item.info).getTitle());
            SPUtils.getInstance().put("shopId", ((ShopCityGroupItem.ItemInfo) item.info).getShopId());
            SPUtils.getInstance().put("cityId", ((ShopCityGroupItem.ItemInfo) item.info).getCityId());
            Intent intent = new Intent();
            intent.putExtra("cityName", ((ShopCityGroupItem.ItemInfo) item.info).getCityName());
            intent.putExtra("shopName", ((ShopCityGroupItem.ItemInfo) item.info).getTitle());
            intent.putExtra("shopId", ((ShopCityGroupItem.ItemInfo) item.info).getShopId());
            intent.putExtra("cityId", ((ShopCityGroupItem.ItemInfo) item.info).getCityId());
            // Callers receive the shop extras under result code 2. The back button finishes
            // without setting any result.
            ChooseCityAndShopActivity.this.setResult(2, intent);
            ChooseCityAndShopActivity.this.finish();
        }
    }
}
