/*
 * Declares the callbacks for a replacement-car order list: loading toggles, an array of
 * ReplaceCarOrderListInfo items, and an error handler.
 */
package app.replace.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.replace.ReplaceCarOrderListInfo;

public interface ReplaceCarOrderListView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showReplaceCarOrderList(BaseArrayBean<ReplaceCarOrderListInfo>  baseArrayBean);

    void onError(Throwable e);

}
