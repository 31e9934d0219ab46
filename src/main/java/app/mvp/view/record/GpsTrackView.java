/*
 * Screen callbacks for loading toggles, GpsTrack items in a BaseArrayBean, and failures reported
 * as a Throwable.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.map.GpsTrack;

import base.ui.LifecycleProvider;

public interface GpsTrackView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showTracks(BaseArrayBean<GpsTrack> bean);

    void onError(Throwable e);
}
