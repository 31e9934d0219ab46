/*
 * Drives the app's start-up flow under Robolectric, with a stub server started before each test
 * and stopped after it. Each test launches an activity through the AppDriver helpers and clicks
 * views. It then checks toasts, the next started activity, the SPUtils keys "token" and
 * "isFirstShow", and what the stub server recorded in its per-number codes and version object. The
 * helpers at the end call settle() before reading the screen, so tests can inspect tabs and
 * dialogs right after a click.
 */
package com.velvador.qlccar.ui;

import static com.velvador.qlccar.AppDriver.await;
import static com.velvador.qlccar.AppDriver.lastToast;
import static com.velvador.qlccar.AppDriver.launch;
import static com.velvador.qlccar.AppDriver.loggedIn;
import static com.velvador.qlccar.AppDriver.next;
import static com.velvador.qlccar.AppDriver.settle;
import static com.velvador.qlccar.AppDriver.startServer;
import static com.velvador.qlccar.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.SPUtils;
import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.fragment.CustomerServiceFragment;
import com.velvador.qlccar.ui.fragment.HomePageFragment;
import com.velvador.qlccar.ui.fragment.MineFragment;
import com.velvador.qlccar.ui.fragment.TruckMangerFragment;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The way a user starts the app: guide, consent, login by SMS code, the main tabs, logout. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * Eleven digits, so this number passes the length checks that the seven-digit number in the
     * phone test fails; the stub server's codes map is keyed by it.
     */
    private static final String TEL = "13912345678";

    @Before
    public void start() throws Exception {
        // Stopped again in stop(), so each test runs against a server it started itself.
        startServer();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void firstRunShowsTheGuideAndASecondStartSkipsIt() throws Exception {
        GuideActivity guide = launch(GuideActivity.class);
        // The banner's first child is its ViewPager, and the guide is expected to have three
        // pages.
        assertEquals(3, ((ViewPager) guide.bannerGuideBackground.getChildAt(0)).getAdapter().getCount());
        guide.findViewById(R.id.btn_guide_enter).performClick();
        assertTrue(next(guide) instanceof LoginActivity);

        // The test expects the earlier enter click to be remembered, so this launch finishes at
        // once and starts LoginActivity instead of showing the guide.
        GuideActivity again = launch(GuideActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneNumberRulesSendNothing() {
        LoginActivity login = agreedLogin();
        // With no number entered, asking for a code only gives the empty-number toast.
        login.findViewById(R.id.get_auth_code).performClick();
        assertEquals("请输入手机号！", lastToast());
        login.editPhoneNumber.setText("1391234");
        login.findViewById(R.id.get_auth_code).performClick();
        assertEquals("请输入正确11位手机号码！", lastToast());
        // The submit button words its length message differently from the code button, so each
        // string is asserted exactly.
        login.findViewById(R.id.form_submit).performClick();
        assertEquals("请输入正确的11位手机号码！", lastToast());
        settle();
        // No request reached the server, since none of the three clicks recorded a code.
        assertTrue(StubServer.state().codes.isEmpty());
    }

    @Test
    public void theCodeThatWasSentLogsInAndAWrongOneShowsTheServersMessage() throws Exception {
        LoginActivity login = agreedLogin();
        login.editPhoneNumber.setText(TEL);
        login.findViewById(R.id.get_auth_code).performClick();
        await("the code", () -> StubServer.state().codes.containsKey(TEL));
        // A countdown label ending in "后重试" and a disabled button show that a resend is blocked
        // while it counts.
        await("the countdown", () -> login.getAuthCode.getText().toString().endsWith("后重试"));
        assertFalse(login.getAuthCode.isEnabled());

        String code = StubServer.state().codes.get(TEL);
        // The wrong code must differ from the sent one: a sent "000000" is answered with "111111",
        // and any other code with "000000".
        login.editAuthCode.setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.form_submit).performClick();
        await("the refusal", () -> "验证码错误".equals(lastToast()));
        // A refused code must not start any activity.
        assertNull(shadowOf(login).peekNextStartedActivity());

        login.editAuthCode.setText(code);
        login.findViewById(R.id.form_submit).performClick();
        await("main", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(next(login) instanceof MainActivity);
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
    }

    @Test
    public void aSavedTokenGoesStraightToMain() throws Exception {
        // With a session set up by loggedIn, LoginActivity finishes during launch and hands over
        // to main.
        loggedIn(TEL);
        LoginActivity login = launch(LoginActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void consentIsAskedUntilAgreedAndItsLinksOpenTheAgreements() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // agreedLogin is not used here, so "isFirstShow" is unset and the consent dialog appears
        // on launch.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.user_service_msg).performClick();
        Activity agreement = next(login);
        assertTrue(agreement instanceof UserLinkActivity);
        assertTrue(agreement.getIntent().getStringExtra("linkUrl").endsWith("userAgreement"));

        // Agreeing dismisses the dialog and stores "isFirstShow" as true.
        consent.findViewById(R.id.navigation_confirm_use).performClick();
        assertFalse(consent.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("isFirstShow"));
        launch(LoginActivity.class);
        // A second launch after agreeing opens no new dialog, so the latest one is still the
        // first.
        assertEquals(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingConsentEndsTheApp() {
        LoginActivity login = launch(LoginActivity.class);
        SecurityManager before = System.getSecurityManager();
        // Turns System.exit into a SecurityException carrying the status, so the test JVM keeps
        // running; the empty checkPermission lets every other check pass, including restoring the
        // old manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.navigation_cancer).performClick();
            fail("the app did not exit");
        } catch (SecurityException exit) {
            // Refusing must exit with status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(login.isFinishing());
        // Refusal leaves "isFirstShow" false, so consent is asked again on the next start.
        assertFalse(SPUtils.getInstance().getBoolean("isFirstShow"));
    }

    @Test
    public void theTabsSwitchTheirScreensAndTheMallComesBackHome() {
        loggedIn(TEL);
        MainActivity main = launch(MainActivity.class);
        assertTrue(shown(main) instanceof HomePageFragment);
        main.findViewById(R.id.truck_manger_pager_tab).performClick();
        assertTrue(shown(main) instanceof TruckMangerFragment);
        main.findViewById(R.id.customer_service_pager_tab).performClick();
        assertTrue(shown(main) instanceof CustomerServiceFragment);
        main.findViewById(R.id.mine_pager_tab).performClick();
        assertTrue(shown(main) instanceof MineFragment);

        main.findViewById(R.id.tool_mall_pager_tab).performClick();
        // The mall tab opens ToolMallWebViewActivity for a result instead of switching fragments.
        Intent mall = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ToolMallWebViewActivity.class.getName(), mall.getComponent().getClassName());
        // A return with result code 222 and no data is expected to bring back the home tab and
        // check the first tab button.
        shadowOf(main).receiveResult(mall, 222, null);
        settle();
        assertTrue(shown(main) instanceof HomePageFragment);
        assertTrue(main.mFirstTab.isChecked());
    }

    @Test
    public void aNewerVersionForcesTheUpdateDialogWhoseButtonDownloadsIt() {
        loggedIn(TEL);
        // With the stub server's default version, no update dialog appears.
        assertNull(updateDialog(launch(MainActivity.class)));

        // Raising the stub's "ver" to 2 makes the app see a newer version, and "content" is the
        // text the dialog must show.
        StubServer.state().version.addProperty("ver", 2);
        StubServer.state().version.addProperty("content", "新的车队功能");
        // Storage permissions are granted first so the upgrade button can go on to download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launch(MainActivity.class);
        Dialog update = updateDialog(main);
        assertNotNull(update);
        assertTrue(texts(update.getWindow().getDecorView()).contains("新的车队功能"));
        clickText(update.getWindow().getDecorView(), "升级");
        DownloadManager downloader = DownloadManager.getInstance(main);
        await("the download", () -> downloader.getApkFile() != null);
        // The download is expected to be saved as qlc.apk.
        assertEquals("qlc.apk", downloader.getApkFile().getName());
    }

    @Test
    public void aRefusedTokenRemovesItAndOpensLogin() {
        loggedIn(TEL);
        // The stub server refuses this token, so main must clear it and start login.
        SPUtils.getInstance().put("token", "expired");
        launch(MainActivity.class);
        await("login", () -> SPUtils.getInstance().getString("token").isEmpty());
        // The login start is read from the application's shadow, not the activity's.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutFromMineClearsTheUserAndOpensLogin() {
        loggedIn(TEL);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.mine_pager_tab).performClick();
        settle();
        main.findViewById(R.id.logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要退出登录？"));
        clickText(confirm.getWindow().getDecorView(), "确定");
        // Confirming logout empties the stored token before login opens.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    /** A new user who has agreed to the terms, on the login screen. */
    private static LoginActivity agreedLogin() {
        // Setting "isFirstShow" skips the consent dialog on launch.
        SPUtils.getInstance().put("isFirstShow", true);
        return launch(LoginActivity.class);
    }

    /**
     * Returns the one visible fragment in R.id.content, or null if none; fails the test if two
     * tabs are visible at once.
     */
    private static Fragment shown(MainActivity main) {
        settle();
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.content && !fragment.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = fragment;
            }
        }
        return shown;
    }

    /**
     * The first showing dialog whose text contains "发现新版本", or null when no update dialog is up.
     */
    private static Dialog updateDialog(MainActivity main) {
        settle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("发现新版本")) {
                return dialog;
            }
        }
        return null;
    }

    private static void clickText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText also matches labels that only contain the text, so the loop below
        // keeps only an exact match. This stops "确定" from hitting a longer label. Each match is
        // treated as a TextView, and the test fails if none matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.contentEquals(((android.widget.TextView) view).getText())) {
                view.performClick();
                settle();
                return;
            }
        }
        fail("no " + text + " on screen");
    }
}
