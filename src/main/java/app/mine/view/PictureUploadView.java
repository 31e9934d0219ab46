/*
 * Declares the callbacks for a picture upload screen. It gets an untyped upload result and an
 * array of PictureListBean items, plus loading toggles and an error handler.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.PictureListBean;

public interface PictureUploadView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showPictureUploadResult(BaseObjectBean baseObjectBean);

    void showPictureList(BaseArrayBean<PictureListBean> baseArrayBean);

    void onError(Throwable e);
}
