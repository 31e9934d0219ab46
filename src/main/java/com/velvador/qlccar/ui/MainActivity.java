/*
 * Hosts the app's main tabbed screen: a radio-button tab bar picks which of five lazily created
 * fragments is shown in one container, and the tool-mall tab instead opens a separate activity for
 * a result. On start, initView shows the home tab and then sends the installed version code to a
 * RootPresenter. That presenter is attached with this activity as its view, and showAppUpdate may
 * answer with a blocking upgrade dialog. The activity also picks a light or dark theme from shared
 * preferences, turns loading and error callbacks into page-state changes or toasts, and exits
 * after two back presses in quick succession.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ParseException;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.AppUpdate;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.ui.fragment.CustomerServiceFragment;
import com.velvador.qlccar.ui.fragment.HomePageFragment;
import com.velvador.qlccar.ui.fragment.MineFragment;
import com.velvador.qlccar.ui.fragment.ToolMallFragment;
import com.velvador.qlccar.ui.fragment.TruckMangerFragment;

import app.listener.ApkDownloadClick;
import app.widget.center.CenteredLayoutAdapter;
import app.mvp.view.AppUpdateView;
import presenter.main.RootPresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.azhon.appupdate.manager.DownloadManager;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;

import java.net.ConnectException;

import me.jessyan.autosize.AutoSizeCompat;

import org.json.JSONException;

import app.statelayout.PageStateManager;

public class MainActivity extends BaseMvpActivity<RootPresenter> implements
        AppUpdateView, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.content)
    public FrameLayout mContent;
    @BindView(R.id.radio_group)
    public RadioGroup mTabRadioGroup;
    @BindView(R.id.tab_first)
    public RadioButton mFirstTab;
    public HomePageFragment homeFragment;
    public ToolMallFragment mallFragment;
    public CustomerServiceFragment serviceFragment;
    public TruckMangerFragment truckFragment;
    public MineFragment mineFragment;
    /**
     * Time of the last back press that did not exit; it starts at 0, so the first press always
     * shows the toast instead of exiting.
     */
    public long lastBackPressTime;
    /**
     * Theme choice read from preferences in onCreate: 1 selects the dark theme, and any other
     * value selects the default theme.
     */
    public int themeIndex;
    public SharedPreferences preferences;
    public DownloadManager loadingDialog;

    // Retrying the page load does nothing on this screen.
    public static void retryLoad(MainActivity activity) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        // Exits only if this press comes within 2000 ms of the last recorded one: with presses at
        // 10000 and 11500 ms the gap is 1500 and the app exits, but with 10000 and 12500 the gap
        // is 2500, so the time is recorded again and the toast repeats.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            App.getInstance().exitApp();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort("再按一次返回键退出应用");
        }
    }

    @Override
    public void initView() {
        // The listener is registered before the first switch, so later tab checks route through
        // onCheckedChanged while the home fragment is shown directly here.
        mTabRadioGroup.setOnCheckedChangeListener(this);
        switchFragment(0);
        // The presenter must exist and have this view attached before appUpdate is called below;
        // the attached view is this activity, whose showAppUpdate handles an update answer.
        presenter = new RootPresenter();
        presenter.attachView(this);
        // Version code of this app, -1 when it cannot be read
        String packageName = Utils.getApp().getPackageName();
        // A null package name, or one made only of whitespace, counts as blank, and then the
        // package lookup is skipped.
        boolean blankName = true;
        if (packageName != null) {
            for (int index = 0; index < packageName.length(); index++) {
                if (!Character.isWhitespace(packageName.charAt(index))) {
                    blankName = false;
                    break;
                }
            }
        }
        // Stays -1 when the name is blank, when no package info comes back, or when the lookup
        // throws NameNotFoundException.
        int versionCode = -1;
        if (!blankName) {
            try {
                PackageInfo packageInfo = Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The code is sent as text, for example "37", or "-1" when it could not be read.
        presenter.appUpdate(versionCode + "");
    }

    /**
     * Shows the fragment for index i (0 home, 1 truck, 2 service, 3 mall, 4 mine) and hides all
     * the others in one transaction; any other index hides every fragment and shows none.
     */
    public final void switchFragment(int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Adopts fragments the manager already holds, such as those restored after the activity is
        // recreated, into still-empty fields. This stops a second copy being added on top of a
        // restored one.
        for (Fragment restored : fm.getFragments()) {
            if (homeFragment == null && restored instanceof HomePageFragment) {
                homeFragment = (HomePageFragment) restored;
            } else if (truckFragment == null && restored instanceof TruckMangerFragment) {
                truckFragment = (TruckMangerFragment) restored;
            } else if (serviceFragment == null && restored instanceof CustomerServiceFragment) {
                serviceFragment = (CustomerServiceFragment) restored;
            } else if (mallFragment == null && restored instanceof ToolMallFragment) {
                mallFragment = (ToolMallFragment) restored;
            } else if (mineFragment == null && restored instanceof MineFragment) {
                mineFragment = (MineFragment) restored;
            }
        }
        // Every known fragment is hidden first, so after commit only the chosen one is visible.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (mallFragment != null) {
            transaction.hide(mallFragment);
        }
        if (serviceFragment != null) {
            transaction.hide(serviceFragment);
        }
        if (truckFragment != null) {
            transaction.hide(truckFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        switch (i) {
            case 0:
                // Each fragment is created and added on its first visit only; later visits just
                // show the kept instance, so its state survives tab switches.
                if (homeFragment == null) {
                    homeFragment = new HomePageFragment();
                    transaction.add(R.id.content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (truckFragment == null) {
                    truckFragment = new TruckMangerFragment();
                    transaction.add(R.id.content, truckFragment);
                } else {
                    transaction.show(truckFragment);
                }
                break;
            case 2:
                if (serviceFragment == null) {
                    serviceFragment = new CustomerServiceFragment();
                    transaction.add(R.id.content, serviceFragment);
                } else {
                    transaction.show(serviceFragment);
                }
                break;
            case 3:
                if (mallFragment == null) {
                    mallFragment = new ToolMallFragment();
                    transaction.add(R.id.content, mallFragment);
                } else {
                    transaction.show(mallFragment);
                }
                break;
            case 4:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
            default:
                break;
        }
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate, ahead of any content being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("moordata", MODE_PRIVATE);
        // The theme comes from the "system_SYSTHEME" int in the private "moordata" preferences and
        // defaults to 0, the light theme, when the key is absent.
        themeIndex = preferences.getInt("system_SYSTHEME", 0);
        if (themeIndex == 0) {
            setTheme(R.style.AppTheme);
        } else if (themeIndex == 1) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme);
        }
    }

    @Override
    public void initDialog() {
        // Wraps the activity in a page-state holder only once; later calls reuse the holder
        // already stored in dialog.
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            holder.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    MainActivity.retryLoad(MainActivity.this);
                }
            };
            dialog = holder;
        }
    }

    @Override
    public void showLoading() {
        showSuccessDialog();
    }

    @Override
    public void hideLoading() {
        showLoadingDialog();
    }

    @Override
    public void onError(Throwable throwable) {
        // Connection failures and the three parse-error types each get their own toast; any other
        // throwable is ignored without feedback.
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(R.string.toast_connect_failed);
        } else if (throwable instanceof JsonParseException ||
                throwable instanceof JSONException ||
                throwable instanceof ParseException) {
            ToastUtils.showShort(R.string.toast_data_error);
        }
    }

    @OnClick({R.id.tool_mall_pager_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_mall_pager_tab:

                // This tab does not swap a fragment; it starts the tool-mall web page with request
                // code 111, which onActivityResult checks.
                Intent intent = new Intent()
                        .setClass(App.getInstance(), ToolMallWebViewActivity.class);
                startActivityForResult(intent, 111);

                break;
        }
    }

    // 判断是否需要升级
    @Override
    public void showAppUpdate(BaseObjectBean<AppUpdate> appUpdateBaseBean) {
        // A dialog appears only when the status is 200, a result is present and it reports that an
        // update is needed; otherwise nothing happens.
        if (appUpdateBaseBean.getStatus() == 200) {
            AppUpdate appUpdate = appUpdateBaseBean.getResult();
            if (appUpdate != null) {
                String content = appUpdate.getContent();
                String filePath = appUpdate.getDownloadUrl();
                appUpdate.getVer();
                boolean isNeedUpdate = appUpdate.getIsNeedUpdate();
                if (isNeedUpdate) {
                    // AutoSize density conversion is reapplied to the resources only when the call
                    // runs off a background thread, before the dialog is built.
                    if (!StringUtils.isOnBackgroundThread()) {
                        AutoSizeCompat
                                .autoConvertDensity(super.getResources(), 667, true);
                    }
                    MessageDialog messageDialog = MessageDialog.build(this);
                    messageDialog.setStyle(DialogSettings.STYLE.STYLE_MATERIAL);
                    TextInfo titleInfo = new TextInfo();
                    titleInfo.setFontColor(getResources().getColor(R.color.tab_title_normal));
                    messageDialog.setTitleTextInfo(titleInfo);
                    TextInfo contentInfo = new TextInfo();
                    contentInfo.setFontColor(getResources().getColor(R.color.tab_title_selected));
                    messageDialog.setMessageTextInfo(contentInfo);
                    messageDialog.setTheme(DialogSettings.THEME.LIGHT);
                    messageDialog.setMessage(content);
                    messageDialog.setTitle("发现新版本");
                    // The update dialog is made non-cancelable.
                    messageDialog.setCancelable(false);
                    // The only button hands the download URL to ApkDownloadClick; because the
                    // dialog cannot be cancelled, this button is the only way out of it.
                    ApkDownloadClick downloadClick = new ApkDownloadClick(this, filePath);
                    messageDialog.setOkButton("升级", downloadClick);
                    messageDialog.show();
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tool-mall tab has no case here because its click is handled in onViewClicked;
        // unmatched ids leave the shown fragment as it is.
        switch (checkedId) {
            case R.id.home_pager_tab:
                switchFragment(0);
                break;
            case R.id.truck_manger_pager_tab:
                switchFragment(1);
                break;
            case R.id.customer_service_pager_tab:
                switchFragment(2);
                break;
            case R.id.mine_pager_tab:
                switchFragment(4);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 matches the request started for the tool mall, and a result code of 222 sends the
        // user back to the home tab.
        if (requestCode == 111 &&
                resultCode == 222) {
            // 复位首页tab
            switchFragment(0);
            // Checking the first tab keeps the radio selection in line with the fragment that was
            // just shown.
            mFirstTab.setChecked(true);
        }
    }
}
