/*
 * Declares the callbacks for a picture list screen: loading toggles, an array of PictureListBean
 * items, and an error handler.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.mine.PictureListBean;

public interface PictureListView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showPictureListItems(BaseArrayBean<PictureListBean> baseArrayBean);

    void onError(Throwable e);
}
