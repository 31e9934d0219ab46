/*
 * Declares the callbacks for a join-company screen: a typed JoinCompanyMsg result, a separate
 * untyped join result, loading toggles and an error handler.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.JoinCompanyMsg;

public interface JoinCompanyView extends LifecycleProvider {
    void showJoinCompanyMsg(BaseObjectBean<JoinCompanyMsg> baseObjectBean);

   void showLoading();

    void hideLoading();

    void showJoinCompanyResult(BaseObjectBean baseObjectBean);

    void onError(Throwable e);
}
