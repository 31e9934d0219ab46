/*
 * Declares the callbacks for returning a car. It gets a typed BreakCale detail, a typed
 * ReturnCarMsg result and a separate untyped status result. It also takes loading toggles and an
 * error handler.
 */
package app.replace.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.replace.BreakCale;
import com.velvador.qlccar.bean.replace.ReturnCarMsg;

public interface ReturnCarView extends LifecycleProvider {

    void showBreakCaleDetail(BaseObjectBean<BreakCale> baseObjectBean);

    void showLoading();

    void hideLoading();

    void showReturnCarResult(BaseObjectBean<ReturnCarMsg> baseObjectBean);

    void showReturnCarStatus(BaseObjectBean baseObjectBean);

    void onError(Throwable e);

}
