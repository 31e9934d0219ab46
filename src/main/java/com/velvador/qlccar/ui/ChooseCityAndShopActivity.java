package com.velvador.qlccar.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kunminx.linkage.LinkageRecyclerView;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.bean.DefaultGroupedItem;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.city.ShopCityGroupItem;
import com.velvador.qlccar.bean.city.ShopList;
import com.velvador.qlccar.bean.city.ShopListInfo;
import com.velvador.qlccar.widget.ClearEditText;
import com.umeng.umcrash.UMCrash;

import app.presenter.detail.DetailCountPresenter;
import app.mvp.view.oil.ShopListView;
import app.common.util.helper.AppHelper;
import app.statelayout.PageState;
import app.serial.SPUtils;
import app.serial.ToastUtils;
import f.j.c.JsonParseException;
import f.m.a.c.LinkagePrimaryAdapter;
import f.m.a.c.LinkageSecondaryAdapter;
import f.m.a.d.ILinkagePrimaryAdapterConfig;
import f.m.a.d.ILinkageSecondaryAdapterConfig;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Lists shops grouped by city. Picking a shop saves it and returns it to the caller.
 */
public class ChooseCityAndShopActivity extends BaseMvpActivity<DetailCountPresenter> implements ShopListView {
    public String cityKeyword;
    @BindView
    public ClearEditText inputCity;
    @BindView
    public LinkageRecyclerView linkage;
    @BindView
    public TextView titleName;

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

    /**
     * The page-state wrapper is built once around the linkage list and is reused while dialog is
     * set.
     */
    @Override
    public void initDialog() {
        if (this.dialog == null) {
            final LinkageRecyclerView linkageRecyclerView = this.linkage;
            PageState wrapView = AppHelper.getPageStateManager().wrapView(linkageRecyclerView);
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
        hideProgressDialog();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    /**
     * The presenter's view is set before fetchCount, so the presenter already points at this
     * activity when the fetch starts. The first fetch passes cityKeyword, which only the input's
     * text watcher assigns.
     */
    @Override
    public void initView() {
        this.titleName.setText("门店选择");
        DetailCountPresenter detailCountPresenter = new DetailCountPresenter();
        this.presenter = detailCountPresenter;
        detailCountPresenter.view = this;
        if (detailCountPresenter != null) {
            detailCountPresenter.fetchCount(this.cityKeyword);
        }
    }

    /**
     * The toast depends on the exception type. HTTP 403 goes to handleTokenExpired and 500 gets
     * its own toast. Every error, matched or not, is logged through UMCrash.
     */
    @Override
    public void onError(Throwable th) {
        if (th instanceof ConnectException) {
            ToastUtils.c(2131820627);
        } else if ((th instanceof JsonParseException) || (th instanceof JSONException) || (th instanceof ParseException)) {
            ToastUtils.c(2131820653);
        } else if ((th instanceof UnknownHostException) || (th instanceof SocketTimeoutException)) {
            ToastUtils.c(2131820654);
        }
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.c(2131820803);
            }
        }
        UMCrash.generateCustomLog(th.getMessage(), "自定义异常:ChooseCityAndShopActivi");
    }

    @Override
    public void showShops(BaseArrayBean<ShopList> baseArrayBean) {
        String str;
        // A status other than 200 is ignored with no UI change. A failed, null or empty result
        // goes to showLoadingDialog.
        if (baseArrayBean.getStatus() != 200) {
            return;
        }
        if (!baseArrayBean.isSuccess()) {
            showLoadingDialog();
            return;
        }
        final ArrayList arrayList = new ArrayList();
        List<ShopList> result = baseArrayBean.getResult();
        int i4 = 0;
        if (result == null) {
            showLoadingDialog();
        } else if (result.size() <= 0) {
            showLoadingDialog();
        } else {
            // Flattens the cities into one list, with each city's header item followed by its
            // shops. Cities A and B with 2 and 1 shops give [A, a1, a2, B, b1].
            for (ShopList shopList2 : result) {
                arrayList.add(new ShopCityGroupItem(true, shopList2.getCityName()));
                for (ShopListInfo shopListInfo : shopList2.getShop()) {
                    ShopCityGroupItem.ItemInfo itemInfo = new ShopCityGroupItem.ItemInfo(shopListInfo.getName(), shopListInfo.getAdress(), shopListInfo.getCityName(), shopListInfo.getId(), shopListInfo.getCityId());
                    arrayList.add(new ShopCityGroupItem(itemInfo));
                }
            }
            // Set up the linkage list: city headers on the left, shops grouped by city on the right
            LinkageRecyclerView linkageRecyclerView = this.linkage;
            final LinkageContext linkageContext = new LinkageContext();
            final ShopSelectListener shopSelectListener = new ShopSelectListener();
            // The adapters are wired before j holds the new data. Their lists are filled further
            // down from j and arrayList2.
            linkageRecyclerView.e = new LinkagePrimaryAdapter(linkageRecyclerView.i, linkageContext, new f.m.a.a(linkageRecyclerView));
            linkageRecyclerView.p = new LinearLayoutManager(linkageRecyclerView.a);
            linkageRecyclerView.b.setLayoutManager(linkageRecyclerView.p);
            linkageRecyclerView.b.setAdapter(linkageRecyclerView.e);
            linkageRecyclerView.f = new LinkageSecondaryAdapter<>(linkageRecyclerView.j, shopSelectListener);
            linkageRecyclerView.b();
            linkageRecyclerView.c.setAdapter(linkageRecyclerView.f);
            linkageRecyclerView.j = arrayList;
            ArrayList arrayList2 = new ArrayList();
            List list = linkageRecyclerView.j;
            if (list == null || list.size() <= 0) {
                str = null;
            } else {
                str = null;
                // Collects header names in order for the left column. str ends up as the last
                // header.
                for (Object obj : linkageRecyclerView.j) {
                    BaseGroupedItem item = (BaseGroupedItem) obj;
                    if (item.isHeader) {
                        arrayList2.add(item.header);
                        str = item.header;
                    }
                }
            }
            if (linkageRecyclerView.j != null) {
                // k records the index of each header item. For the example above that is 0 and 3.
                while (i4 < linkageRecyclerView.j.size()) {
                    if (((BaseGroupedItem) linkageRecyclerView.j.get(i4)).isHeader) {
                        linkageRecyclerView.k.add(Integer.valueOf(i4));
                    }
                    i4++;
                }
            }
            // This item is appended after the indices are taken, so it is never in k. It has no
            // info, is tagged with the last header and lands at index 5 in the example.
            linkageRecyclerView.j.add(new DefaultGroupedItem(new DefaultGroupedItem.ItemInfo(null, str)));
            linkageRecyclerView.i = arrayList2;
            LinkagePrimaryAdapter primaryAdapter = linkageRecyclerView.e;
            primaryAdapter.a.clear();
            primaryAdapter.a.addAll(arrayList2);
            primaryAdapter.notifyDataSetChanged();
            LinkageSecondaryAdapter secondaryAdapter = linkageRecyclerView.f;
            List list2 = linkageRecyclerView.j;
            secondaryAdapter.b.clear();
            if (list2 != null) {
                secondaryAdapter.b.addAll(list2);
            }
            secondaryAdapter.notifyDataSetChanged();
            // The floating header TextView is inflated only once, and only when the secondary
            // adapter has a config.
            if (linkageRecyclerView.g == null) {
                ILinkageSecondaryAdapterConfig secondaryConfig = linkageRecyclerView.f.d;
                if (secondaryConfig != null) {
                    View inflate = LayoutInflater.from(linkageRecyclerView.a).inflate(2131493004, null);
                    linkageRecyclerView.h.addView(inflate);
                    linkageRecyclerView.g = (TextView) inflate.findViewById(2131297370);
                }
            }
            // j is never empty here, because it holds at least one city header plus the appended
            // item.
            if (((BaseGroupedItem) linkageRecyclerView.j.get(linkageRecyclerView.m)).isHeader) {
                linkageRecyclerView.g.setText(((BaseGroupedItem) linkageRecyclerView.j.get(linkageRecyclerView.m)).header);
            }
            linkageRecyclerView.c.addOnScrollListener(new f.m.a.b_2(linkageRecyclerView));
        }
    }

    /**
     * Saves the picked shop's city name, shop name, shop id and city id to SPUtils. It returns the
     * same four values as extras with result code 2, which the caller must match.
     */
    public class ShopSelectListener implements ILinkageSecondaryAdapterConfig<ShopCityGroupItem.ItemInfo> {
        public ShopSelectListener() {
        }

        public void a(BaseGroupedItem item, View view) {
            SPUtils.a().e("cityName", ((ShopCityGroupItem.ItemInfo) item.info).getCityName());
            SPUtils.a().e("shopName", ((ShopCityGroupItem.ItemInfo) item.info).getTitle());
            SPUtils.a().d("shopId", ((ShopCityGroupItem.ItemInfo) item.info).getShopId());
            SPUtils.a().e("cityId", ((ShopCityGroupItem.ItemInfo) item.info).getCityId());
            Intent intent = new Intent();
            intent.putExtra("cityName", ((ShopCityGroupItem.ItemInfo) item.info).getCityName());
            intent.putExtra("shopName", ((ShopCityGroupItem.ItemInfo) item.info).getTitle());
            intent.putExtra("shopId", ((ShopCityGroupItem.ItemInfo) item.info).getShopId());
            intent.putExtra("cityId", ((ShopCityGroupItem.ItemInfo) item.info).getCityId());
            ChooseCityAndShopActivity.this.setResult(2, intent);
            ChooseCityAndShopActivity.this.finish();
        }
    }
}
