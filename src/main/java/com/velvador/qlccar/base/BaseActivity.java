/*
 * Base screen for the app. onCreate inflates the subclass layout, binds views with ButterKnife,
 * records the activity in App's set, styles the status bar and then calls initView; onDestroy
 * unbinds and removes it again. It also offers a lazily built page-state overlay, a token-expiry
 * exit to login, and Umeng session tracking in onResume and onPause.
 */
package com.velvador.qlccar.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.statelayout.PageStateManager;
import app.statelayout.PageStateManager.PageState;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.ui.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;

public abstract class BaseActivity extends AppCompatActivity {
    public PageState dialog;
    public Unbinder unbinder;
    //设置状态栏颜色
    public void initStatusBar(){
        // Both branches ask for dark status bar text and window fitting. Only the else branch
        // passes an extra 1f argument to statusBarDarkFont.
        if(ImmersionBar.isSupportStatusBarDarkFont()){
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .flymeOSStatusBarFontColor(R.color.colorBlack)
                    .statusBarDarkFont(true)
                    .init();
        }else {
            ImmersionBar.with(this)
                    .flymeOSStatusBarFontColor(R.color.colorBlack)  //修改flyme OS状态栏字体颜色
                    .statusBarDarkFont(true, 1f)           //状态栏字体是深色
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    /**
     * 设置加载状态布局
     */
    public void initDialog() {
        // Wrapping happens only once per activity. Later calls reuse the same PageState, whose
        // retry action does nothing.
        if(dialog == null) {
            PageState pageState = PageStateManager.getInstance().wrapActivity(this);
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // 重试时不做处理
                }
            };
            dialog = pageState;
        }
    }
    public void showLoadingDialog() {
        initDialog();
        // Each show method first makes sure the overlay exists, then sets a status code: 1 here,
        // and 2, 3 and 4 in the methods below.
        dialog.setStatus(1);
    }

    public void showSuccessDialog() {
        initDialog();
        dialog.setStatus(2);
    }

    public void showWarningDialog() {
        initDialog();
        dialog.setStatus(3);
    }

    public void showNoticeDialog() {
        initDialog();
        dialog.setStatus(4);
    }

    public abstract void initView();
    //获取布局
    public abstract int getLayoutId();
    /**
     * 数据获取时token过期/失效处理
     */
    public void handleTokenExpired() {
        ToastUtils.showShort("登陆过期,请重新登陆！");
        // Drops the stored "token" entry from the default SPUtils store before opening
        // LoginActivity and closing this screen.
        SPUtils.getInstance().remove("token");
        Intent toLogin = new Intent(App.getInstance(), LoginActivity.class);
        startActivity(toLogin);
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before initView
        // so that subclasses can use their bound views there.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind( this);
        // The first activity to start creates the set.
        if (App.getInstance().activities == null){
            App.getInstance().activities = new HashSet<>();
        }
        App.getInstance().activities.add( this );
        initStatusBar();
        initView();
        MobclickAgent.setSessionContinueMillis(1000l);//友盟设置会话连续的时间间隔
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        if (App.getInstance().activities != null) {
            App.getInstance().activities.remove(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟
    }
}
