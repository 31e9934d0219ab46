/*
 * Declares the callbacks for an electronic contract list screen: loading toggles, an array of
 * ElectronicContractBean items, a separate untyped single-object result, and an error handler.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.ElectronicContractBean;

public interface ElectronicContractListView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showElectronicContractList(BaseArrayBean<ElectronicContractBean> baseArrayBean);

    void showElectronicContractResult(BaseObjectBean baseObjectBean);

    void onError(Throwable e);

}
