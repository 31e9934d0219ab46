/*
 * Declares the callbacks for returning a car at another place: a typed OtherPlaceReturnCarMsg
 * result, a separate untyped status result, loading toggles and an error handler.
 */
package app.replace.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.replace.OtherPlaceReturnCarMsg;

public interface OtherPlaceReturnCarView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showOtherPlaceReturnResult(BaseObjectBean<OtherPlaceReturnCarMsg> baseObjectBean);

    void showOtherPlaceReturnStatus(BaseObjectBean baseObjectBean);

    void onError(Throwable e);

}
