/*
 * Declares the callbacks for an electronic contract detail screen: a typed contract detail, a
 * separate untyped status result, loading toggles and an error handler.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.ElectronicContractDetailBean;

public interface ElectronicContractDetailView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showElectronicContractDetail(BaseObjectBean<ElectronicContractDetailBean> baseObjectBean);

    void showElectronicContractStatus(BaseObjectBean baseObjectBean);

    void onError(Throwable e);

}
