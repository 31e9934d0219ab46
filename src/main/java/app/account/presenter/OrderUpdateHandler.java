/*
 * Success consumer holding a CarDetailPresenter that casts the item to BaseObjectBean and passes
 * it to the view's showElectronicContractDetail after showLoading.
 */
package app.account.presenter;

import app.mine.view.ElectronicContractDetailView;
import com.velvador.qlccar.bean.BaseObjectBean;

public class OrderUpdateHandler implements io.reactivex.functions.Consumer {
        public final CarDetailPresenter presenter;
        public OrderUpdateHandler(CarDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void accept(Object o) throws Exception {//这里成功
            BaseObjectBean bean = (BaseObjectBean)o;
            // Both calls cast the view to ElectronicContractDetailView, so any other view type
            // throws ClassCastException here.
            if (presenter.view != null) {
                ((ElectronicContractDetailView) presenter.view).showLoading();
                ((ElectronicContractDetailView) presenter.view).showElectronicContractDetail(bean);
            }
        }

}
