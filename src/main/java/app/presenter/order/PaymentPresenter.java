/*
 * Presenter for an HgcTruckOrderListView with two requests. submitPayment sends a payment through
 * payApp and returns a BaseObjectBean to showHgcTruckOrderResult. loadHgcOrders fetches orders for
 * one status and returns a BaseArrayBean to showHgcTruckOrderList. Both call hideLoading before
 * the request, then showLoading and the matching view method, or onError, when the reply comes.
 * Both need an attached view and a non-null model, and they share only those two fields.
 */
package app.presenter.order;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;

import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import app.order.view.HgcTruckOrderListView;
import base.ui.BasePresenter;
import data.trip.TripRecord;
import io.reactivex.functions.Consumer;

public class PaymentPresenter extends BasePresenter<HgcTruckOrderListView> {
    public TripRecord model = new TripRecord();

    /**
     * The six arguments reach payApp in this order and unchanged, so a payMoney of 0 or below is
     * sent as is.
     */
    public void submitPayment(final String orderId, final String billNo, final double payMoney, final String clientIp, final String gateWay, final String type) {
        if (isViewAttached()) {
            if (this.view != null) {
                this.view.hideLoading();
            }
            // If model has been nulled through its public field, this throws a
            // NullPointerException after hideLoading and nothing is submitted.
            if (this.model == null) {
                throw null;
            }
            // The result goes only to the view, through the consumers below, after the stream
            // passes through the view's bindUntilDestroy().
            ApiClient.getInstance().getApi().payApp(orderId, billNo, payMoney, clientIp, gateWay, type).compose(new RxSchedulerTransformer<>()).as(this.view.bindUntilDestroy()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    BaseObjectBean baseObjectBean = (BaseObjectBean) obj;
                    // Checked at reply time; if the view is null by then, the payment result is
                    // dropped.
                    if (PaymentPresenter.this.view != null) {
                        PaymentPresenter.this.view.showLoading();
                        PaymentPresenter.this.view.showHgcTruckOrderResult(baseObjectBean);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    Throwable th = (Throwable) obj;
                    // Errors follow the success order: showLoading, then onError with the
                    // Throwable.
                    if (PaymentPresenter.this.view != null) {
                        PaymentPresenter.this.view.showLoading();
                        PaymentPresenter.this.view.onError(th);
                    }
                }
            });
        }
    }

    /**
     * status is the only filter sent to getHgcTruckOrderList, and it is not validated here.
     */
    public void loadHgcOrders(final int status) {
        if (isViewAttached()) {
            if (this.view != null) {
                this.view.hideLoading();
            }
            if (this.model == null) {
                // throw null raises a NullPointerException here, after hideLoading and before the
                // request is built.
                throw null;
            }
            ApiClient.getInstance().getApi().getHgcTruckOrderList(status).compose(new RxSchedulerTransformer<>()).as(this.view.bindUntilDestroy()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    BaseArrayBean baseArrayBean = (BaseArrayBean) obj;
                    // The view is re-read when the list arrives; a null view means the list is
                    // discarded.
                    if (PaymentPresenter.this.view != null) {
                        PaymentPresenter.this.view.showLoading();
                        PaymentPresenter.this.view.showHgcTruckOrderList(baseArrayBean);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    Throwable th = (Throwable) obj;
                    // Failures call showLoading and then onError, the same order as in
                    // submitPayment.
                    if (PaymentPresenter.this.view != null) {
                        PaymentPresenter.this.view.showLoading();
                        PaymentPresenter.this.view.onError(th);
                    }
                }
            });
        }
    }
}
