/*
 * Declares the callbacks for a replacement-car order detail screen: loading toggles, a typed
 * ReplaceCarOrderDetail, and an error handler.
 */
package app.replace.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.replace.ReplaceCarOrderDetail;

public interface ReplaceCarOrderDetailView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showReplaceCarOrderDetail(BaseObjectBean<ReplaceCarOrderDetail> baseObjectBean);

    void onError(Throwable e);

}
