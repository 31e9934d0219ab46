/*
 * Applies the nature chosen in the personal-center picker. The selected title is stored on the
 * activity as pendingNature. "个人" sends updateNature("1") through the presenter, and "企业" sends
 * updateNature("2").
 */
package app.listener;

import android.view.View;

import app.account.presenter.ProfilePresenter;
import com.velvador.qlccar.ui.PersonalCenterActivity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * 个人中心或公司中心性质选择listener
 */
public class PersonalCenterTabListener implements OnOptionsSelectListener {
    private final PersonalCenterActivity activity;

    public PersonalCenterTabListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes tabTitles. pendingNature is set even when presenter is null or the
        // title matches neither case; in those cases no update is sent.
        activity.pendingNature = activity.tabTitles.get(options1);
        if (activity.pendingNature.equals("个人")) {
            if (activity.presenter != null) {
                ((ProfilePresenter) activity.presenter).updateNature("1");
            }
        } else if (activity.pendingNature.equals("企业")) {
            if (activity.presenter != null) {
                ((ProfilePresenter) activity.presenter).updateNature("2");
            }
        }
    }
}
