/*
 * Tracks one visibility flag, isFragmentVisible, that four sources feed: hidden changes, the
 * user-visible hint, resume/pause and activity creation. Every change goes through
 * setFragmentVisible. That method runs onLazyLoad once on the first show, then onVisible or
 * onInvisible, and passes the change on to nested BaseLazyFragment children. A child cannot become
 * visible while its parent is not. The view is inflated from getLayoutId, bound with ButterKnife
 * and handed to initView, and the binding is released in onDestroyView. The class also sets up the
 * status bar, lazily wraps the host activity in a page-state overlay, and handles an expired login
 * token.
 */
package base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.SimpleImmersionFragment;
import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.ui.LoginActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import app.statelayout.PageStateManager;

public abstract class BaseLazyFragment extends SimpleImmersionFragment {
    /**
     * Cleared the first time setFragmentVisible(true) gets past its guards, so onLazyLoad runs at
     * most once per instance. onResume checks it so that it re-shows only after that first load.
     */
    public boolean isFirstLoad = true;//是否第一次加载
    /**
     * Set only in onActivityCreated. Until then, setUserVisibleHint stores the hint without
     * changing visibility.
     */
    public boolean isViewCreated = false;
    public Unbinder unbinder;
    /**
     * Filled by casting the attach context, so a host that is not an AppCompatActivity throws
     * ClassCastException in onAttach.
     */
    public AppCompatActivity activity;
    /**
     * The single visibility state that every callback updates. setFragmentVisible returns early
     * when asked for the value it already holds, so overlapping signals fire no duplicate hooks.
     */
    public boolean isFragmentVisible = false;

    /**
     * hidden状态变化时同步可见状态
     *
     * @param hidden hidden状态
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden toggles go straight to setFragmentVisible, where the parent veto and the equality
        // check absorb redundant calls.
        if (hidden) {
            setFragmentVisible(false);
        } else {
            setFragmentVisible(true);
        }
    }

    /**
     * 将可见状态的变化分发给未隐藏且用户可见的子Fragment
     *
     * @param isVisible 是否可见
     */
    public final void dispatchVisibilityToChildren(final boolean isVisible) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // Only children that are visible by their own hidden flag and hint are touched. A child
        // hidden on its own stays out of the parent's show and hide.
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseLazyFragment) {
                    BaseLazyFragment baseLazyFragment = (BaseLazyFragment) fragment;
                    if (!baseLazyFragment.isHidden() && baseLazyFragment.getUserVisibleHint()) {
                        baseLazyFragment.setFragmentVisible(isVisible);
                    }
                }
            }
        }
    }

    // 可见状态变化时回调首次加载、可见、不可见
    public final void setFragmentVisible(final boolean isVisible) {
        // Showing is refused while a BaseLazyFragment parent is not visible, and the flag stays
        // false. The parent's later dispatchVisibilityToChildren(true) shows the child once the
        // parent itself appears.
        if (isVisible) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof BaseLazyFragment) {
                //嵌套Fragment检测父Fragment状态
                boolean isParentFragmentHidden = !((BaseLazyFragment) fragment).isFragmentVisible;
                if (isParentFragmentHidden) {
                    return;
                }
            }
        }
        if (isFragmentVisible == isVisible) {
            return;
        }
        isFragmentVisible = isVisible;
        // On show, this fragment's hooks run before the children's; on hide, the children go
        // first. For example, showing a parent gives parent onLazyLoad, parent onVisible, child
        // onLazyLoad, child onVisible.
        if (isVisible) {
            if (isFirstLoad) {
                isFirstLoad = false;
                //首次加载流程
                onLazyLoad();
            }
            onVisible();
            dispatchVisibilityToChildren(true);
        } else {
            dispatchVisibilityToChildren(false);
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only re-shows after the first load, because the first show comes from onActivityCreated
        // or setUserVisibleHint.
        if (!isFirstLoad && !isHidden() && !isFragmentVisible && getUserVisibleHint()) {
            setFragmentVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause hides the fragment only if it is currently visible and hinted visible, so a
        // resume/pause cycle produces matching onVisible and onInvisible calls.
        if (isFragmentVisible && getUserVisibleHint()) {
            setFragmentVisible(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view as ready and performs the initial show if the fragment is neither hidden
        // nor hinted invisible; this is where onLazyLoad can first run.
        isViewCreated = true;
        if (!isHidden() && getUserVisibleHint()) {
            setFragmentVisible(true);
        }
    }

    /**
     * 在onActivityCreated之后才处理可见状态的变化
     *
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onActivityCreated is only stored by super, and
        // onActivityCreated later reads it back through getUserVisibleHint.
        if (isViewCreated) {
            if (isVisibleToUser && !isFragmentVisible) {
                setFragmentVisible(true);
            } else if (!isVisibleToUser && isFragmentVisible) {
                setFragmentVisible(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception from unbind is swallowed, including the one from a null unbinder when
        // onCreateView never ran.
        try {
            unbinder.unbind();
        } catch (Exception e) {
        }
    }

    /**
     * 初始化状态栏
     */
    @Override
    public void initImmersionBar() {
        // Both branches request a dark status-bar font and fitsSystemWindows. The second branch
        // also passes 1.0f to statusBarDarkFont.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .flymeOSStatusBarFontColor(R.color.white)//修改flyme OS状态栏字体颜色
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .flymeOSStatusBarFontColor(R.color.white)//修改flyme OS状态栏字体颜色
                    .statusBarDarkFont(true, 1.0f)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    /**
     * Layout resource inflated without attaching it to the container in onCreateView.
     */
    public abstract int getLayoutId();

    /**
     * Called after ButterKnife.bind, so bound fields are already filled when this runs.
     */
    public abstract void initView(View view);


    /**
     * Runs once, on the first visible transition, just before the first onVisible.
     */
    public void onLazyLoad() {
        String className = getClass().getSimpleName();
    }

    /**
     * Runs on every show, after onLazyLoad and before the children are shown.
     */
    public void onVisible() {
        String className = getClass().getSimpleName();
    }

    /**
     * Runs on every hide, after the visible children have already been hidden.
     */
    public void onInvisible() {
        String className = getClass().getSimpleName();
    }

    public void showErrorState() {
        // State codes passed to the dialog: 1 loading, 2 content, 3 load failed, 4 empty.
        initLoadingDialog();
        loadingDialog.setStatus(3);
    }

    /**
     * 显示空数据状态
     */
    public void showEmptyState() {
        initLoadingDialog();
        loadingDialog.setStatus(4);
    }

    /**
     * 显示内容状态
     */
    public void showContentState() {
        initLoadingDialog();
        loadingDialog.setStatus(2);
    }

    /**
     * Created on first use by initLoadingDialog and then reused by every show*State call.
     */
    public PageStateManager.PageState loadingDialog;

    /**
     * 显示加载状态
     */
    public void showLoadingState() {
        initLoadingDialog();
        loadingDialog.setStatus(1);
    }

    public void initLoadingDialog() {
        // The null check wraps the activity only once per fragment. The wrap uses the activity
        // stored in onAttach, so these calls belong after attach.
        if (loadingDialog == null) {
            loadingDialog = PageStateManager.getInstance().wrapActivity(activity);
            // 重试时不做处理
            loadingDialog.retryRunnable = () -> {
            };
        }
    }


    /**
     * 处理token过期
     */
    public void handleTokenExpired() {
        // Shows a toast, removes the stored "token" preference, opens LoginActivity and finishes
        // the host activity, which therefore must still be attached.
        ToastUtils.showShort("登陆过期,请重新登陆！");
        SPUtils.getInstance().remove("token");
        startActivity(new Intent(App.getInstance(), LoginActivity.class));
        getActivity().finish();
    }
}
