/*
 * Declares the callbacks for a replacement-car order screen: a typed ReplaceCarOrderInfo, a
 * separate untyped result, loading toggles and an error handler.
 */
package app.replace.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.replace.ReplaceCarOrderInfo;

public interface ReplaceCarOrderInfoView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showReplaceCarResult(BaseObjectBean baseObjectBean);

    void showReplaceCarOrderInfo(BaseObjectBean<ReplaceCarOrderInfo> baseObjectBean);

    void onError(Throwable e);

}
