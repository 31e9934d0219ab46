/*
 * Drives company certification, joining a company by invite code, staff management and driver
 * adding through the screens against the in-process stub server. companyScreen opens the personal
 * center and follows its company entry, so the screen it returns reflects the customer's current
 * company state. Back-office admin calls move that state between steps: audit pass or fail,
 * certification done, join decisions. Photos are picked from small files written to the cache
 * directory, and tests wait for the uploads to fill the screen's URL fields before submitting.
 * Server state is also checked directly through StubServer.state() and CompanyRoutes.
 */
package com.velvador.qlccar.jobs;

import static com.velvador.qlccar.AppDriver.await;
import static com.velvador.qlccar.AppDriver.lastToast;
import static com.velvador.qlccar.AppDriver.launch;
import static com.velvador.qlccar.AppDriver.next;
import static com.velvador.qlccar.AppDriver.pick;
import static com.velvador.qlccar.AppDriver.settle;
import static com.velvador.qlccar.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiClient;
import app.statelayout.PageStateManager;

import com.google.gson.JsonObject;
import com.velvador.qlccar.AppDriver;
import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.AddNewDriverActivity;
import com.velvador.qlccar.ui.CompanyAuthActivity;
import com.velvador.qlccar.ui.CompanyAuthSubmitMsgActivity;
import com.velvador.qlccar.ui.CompanyAuthWebViewActivity;
import com.velvador.qlccar.ui.CompanyMangerActivity;
import com.velvador.qlccar.ui.CompanyMsgAuditAuthActivity;
import com.velvador.qlccar.ui.CompanyMsgAuditFailureAuthActivity;
import com.velvador.qlccar.ui.CompanyMsgAuthActivity;
import com.velvador.qlccar.ui.CompanyMsgPassAuthActivity;
import com.velvador.qlccar.ui.DriverMangerActivity;
import com.velvador.qlccar.ui.JoinCompanyActivity;
import com.velvador.qlccar.ui.JoinCompanyAuditActivity;
import com.velvador.qlccar.ui.JoinCompanyFailureActivity;
import com.velvador.qlccar.ui.JoinCompanySuccessActivity;
import com.velvador.qlccar.ui.MainActivity;
import com.velvador.qlccar.ui.PersonalCenterActivity;
import com.velvador.qlccar.ui.StaffMangerActivity;
import com.velvador.qlccar.ui.fragment.MineFragment;
import com.velvador.qlccar.ui.fragment.mine.StaffMangerAuditFragment;
import com.velvador.qlccar.ui.fragment.mine.StaffMangerPassFragment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.CompanyRoutes;
import server.StubServer;

/**
 * Company auth, joining a company, company management with its staff, and drivers, through the
 * app's screens against the server in this process.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobsTest {

    /** The seeded customer: personally certified, no company, one driver. */
    private static final String TEL = "13800000001";
    /** The manager of the seeded company 杭州顺达物流有限公司 (invite code SD8K2Q). */
    private static final String MANAGER = "13800000008";
    /**
     * The seeded company's name, matched against the join dialog and the join screens.
     */
    private static final String COMPANY = "杭州顺达物流有限公司";

    @Before
    public void setUp() throws Exception {
        // Every test starts logged in as the seeded customer; the staff test switches to the
        // manager.
        AppDriver.startServer();
        AppDriver.loggedIn(TEL);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void companyAuthIsSubmittedAuditedAndContinuedOnTheAuthPage() throws Exception {
        CompanyAuthSubmitMsgActivity submit = submitScreen();
        fillCompany(submit, "91330106MA7C8D9E0F");
        submit.submitBtnMsg.performClick();
        String authUrl = System.getProperty(ApiClient.API_URL_PROPERTY) + "h5/companyAuth?id=2";
        // authPage takes the started web-view intent off the queue and returns the address it
        // carries.
        assertEquals(authUrl, authPage(submit));
        // After the auth page opens, the submit screen's page state is back to content.
        assertContent(submit.dialog);

        // Under audit: the audit screen shows what was submitted, with the uploaded licence.
        CompanyMsgAuditAuthActivity audit = (CompanyMsgAuditAuthActivity) companyScreen();
        assertEquals("浙江快运有限公司", audit.auditCompany.getText().toString());
        assertEquals("91330106MA7C8D9E0F", audit.companyCardId.getText().toString());
        assertEquals("陈刚", audit.legalName.getText().toString());
        // authCode holds the uploaded licence's address; the audit screen's picture URL equals it
        // once that has loaded.
        await("the licence", () -> submit.authCode.equals(audit.pictureUrl));

        // The information passes the audit: the pass screen continues on the auth page.
        admin("admin/Company/Audit?tel=" + TEL + "&pass=true");
        CompanyMsgPassAuthActivity pass = (CompanyMsgPassAuthActivity) companyScreen();
        assertEquals("浙江快运有限公司", pass.auditCompany.getText().toString());
        await("the licence", () -> submit.authCode.equals(pass.companyCardUrl));
        assertContent(pass.dialog);
        pass.findViewById(R.id.continue_auth).performClick();
        // Status 1 is loading, while assertContent expects 2 once the server has answered.
        assertEquals("loading while the auth page is asked for", 1, pass.dialog.status);
        assertEquals(authUrl, authPage(pass));
        assertContent(pass.dialog);

        // The auth page completes: the customer manages the company, which has an invite code.
        admin("admin/Company/Certified?tel=" + TEL);
        JoinCompanySuccessActivity done = (JoinCompanySuccessActivity) companyScreen();
        assertEquals("浙江快运有限公司", done.companyName.getText().toString());
        JsonObject customer = StubServer.state().customers.get(TEL);
        assertTrue(customer.get("isEnterpriseManage").getAsBoolean());
        // Certification makes the customer a company manager with a six-character invite code.
        assertEquals(6, customer.get("inviteCode").getAsString().length());
    }

    @Test
    public void failedCompanyAuthShowsTheReasonAndIsSubmittedAgain() throws Exception {
        CompanyAuthSubmitMsgActivity submit = submitScreen();
        fillCompany(submit, "91330106MA7C8D9E0F");
        submit.submitBtnMsg.performClick();
        authPage(submit);
        // The reason is sent as a percent-encoded UTF-8 query value, and the failure screen shows
        // it decoded.
        admin("admin/Company/Audit?tel=" + TEL + "&pass=false&reason=" + "%E6%89%A7%E7%85%A7%E6%A8%A1%E7%B3%8A");

        CompanyMsgAuditFailureAuthActivity failure = (CompanyMsgAuditFailureAuthActivity) companyScreen();
        assertEquals("执照模糊", failure.refuseReason.getText().toString());
        assertEquals("浙江快运有限公司", failure.auditCompany.getText().toString());
        failure.findViewById(R.id.authNewCompany).performClick();
        CompanyAuthSubmitMsgActivity again = (CompanyAuthSubmitMsgActivity) next(failure);
        fillCompany(again, "91330106MA7C8D9E1G");
        again.submitBtnMsg.performClick();
        assertEquals(System.getProperty(ApiClient.API_URL_PROPERTY) + "h5/companyAuth?id=2", authPage(again));
        CompanyMsgAuditAuthActivity audit = (CompanyMsgAuditAuthActivity) companyScreen();
        assertEquals("91330106MA7C8D9E1G", audit.companyCardId.getText().toString());
    }

    @Test
    public void companyAuthNeedsEveryFieldAndShowsTheServersRefusal() throws Exception {
        CompanyAuthSubmitMsgActivity submit = submitScreen();
        submit.inputCompanyName.setText("浙江快运有限公司");
        submit.inputCompanyCardId.setText("12345");
        submit.inputLegalName.setText("陈刚");
        // Submit stays unclickable until the licence upload sets authCode, even with every text
        // field filled.
        assertFalse(submit.submitBtnMsg.isClickable());
        pick(submit, R.id.id_company_card_pic, photo("licence.jpg"));
        await("the licence uploaded", () -> submit.authCode != null);
        assertTrue(submit.submitBtnMsg.isClickable());

        submit.submitBtnMsg.performClick();
        // The form accepts the register number 12345, but the server refuses it: no screen starts
        // and companyCertificate stays 0.
        await("the refusal", () -> "统一社会信用代码不正确".equals(lastToast()));
        assertNull(shadowOf(submit).peekNextStartedActivity());
        assertEquals(0, StubServer.state().customers.get(TEL).get("companyCertificate").getAsInt());
    }

    @Test
    public void joiningACompanyByInviteCodeFollowsTheManagersDecision() throws Exception {
        CompanyAuthActivity entry = (CompanyAuthActivity) companyScreen();
        entry.findViewById(R.id.add_company).performClick();
        // The for-result intent is kept to hand the join screen's result back to the entry later.
        Intent asked = shadowOf(entry).getNextStartedActivityForResult().intent;
        JoinCompanyActivity join = (JoinCompanyActivity) next(entry);
        ((EditText) join.findViewById(R.id.inputInventCode)).setText("SD8K2Q");
        join.submitBtnMsg.performClick();
        // The code is looked up first, and a dialog asks for confirmation naming the company
        // found.
        await("the company found", () -> dialogText().contains("确定要加入" + COMPANY + "吗？"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        await("the request sent", join::isFinishing);
        assertEquals("提交成功,请等待审核！", lastToast());
        shadowOf(entry).receiveResult(asked, shadowOf(join).getResultCode(), null);
        // The entry finishes itself on receiving the join screen's result.
        assertTrue(entry.isFinishing());

        JoinCompanyAuditActivity audit = (JoinCompanyAuditActivity) companyScreen();
        assertEquals(COMPANY, audit.companyName.getText().toString());
        await("the company's licence", () -> (System.getProperty(ApiClient.API_URL_PROPERTY)
                + "files/company/1-license.jpg").equals(audit.cardPicUrl));

        admin("admin/Interprise/Audit?tel=" + TEL + "&pass=true");
        JoinCompanySuccessActivity joined = (JoinCompanySuccessActivity) companyScreen();
        assertEquals(COMPANY, joined.companyName.getText().toString());
        assertEquals("91330106MA2B3C4D5E", joined.companyCardId.getText().toString());
    }

    @Test
    public void rejectedJoinShowsTheFailureAndAWrongCodeIsRefused() throws Exception {
        // Joins through the API directly to reach the rejected state without the screens;
        // blockingFirst waits for each call's first item, and concatenating "" turns the id into a
        // String.
        String id = ApiClient.getInstance().getApi().getJoinCompanyByInviteCode("SD8K2Q").blockingFirst()
                .getResult().getId() + "";
        ApiClient.getInstance().getApi().joinEnterprise(id).blockingFirst();
        admin("admin/Interprise/Audit?tel=" + TEL + "&pass=false");

        JoinCompanyFailureActivity failure = (JoinCompanyFailureActivity) companyScreen();
        assertEquals(COMPANY, failure.companyName.getText().toString());
        failure.findViewById(R.id.add_company).performClick();
        JoinCompanyActivity join = (JoinCompanyActivity) next(failure);
        ((EditText) join.findViewById(R.id.inputInventCode)).setText("NOSUCH");
        join.submitBtnMsg.performClick();
        await("the refusal", () -> dialogText().contains("您输入的邀请码不正确！"));
        assertContent(join.dialog);
        // A wrong code changes nothing: the join status stays 2, the rejected value set above.
        assertEquals(2, StubServer.state().customers.get(TEL).get("enterpriseJoinStatus").getAsInt());

        // Certifying a company of one's own instead starts a new company auth.
        failure.findViewById(R.id.auth_new_company).performClick();
        CompanyMsgAuthActivity intro = (CompanyMsgAuthActivity) next(failure);
        intro.findViewById(R.id.authNewCompany).performClick();
        Intent asked = shadowOf(intro).getNextStartedActivityForResult().intent;
        CompanyAuthSubmitMsgActivity submit = (CompanyAuthSubmitMsgActivity) next(intro);
        fillCompany(submit, "91330106MA7C8D9E0F");
        submit.submitBtnMsg.performClick();
        assertEquals(System.getProperty(ApiClient.API_URL_PROPERTY) + "h5/companyAuth?id=2", authPage(submit));
        // The finished auth comes back through the intro, which passes it on to the failure screen.
        assertFalse(intro.isFinishing());
        // Result code 2 stands for the finished auth; the intro finishes and passes the same code
        // on.
        shadowOf(intro).receiveResult(asked, 2, null);
        assertTrue(intro.isFinishing());
        assertEquals(2, shadowOf(intro).getResultCode());
    }

    @Test
    public void managerApprovesRejectsAndDeletesStaff() throws Exception {
        AppDriver.loggedIn(MANAGER);
        // The manager's flow starts at the main screen, so location is switched on before it
        // launches.
        AppDriver.locationOn();
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.mine_pager_tab).performClick();
        MineFragment mine = main.mineFragment;
        await("the user's header", () -> "138****0008".equals(mine.userPhoneNum.getText().toString()));
        assertEquals(View.VISIBLE, mine.companyManger.getVisibility());
        mine.companyManger.performClick();
        CompanyMangerActivity company = (CompanyMangerActivity) next(main);
        assertEquals("SD8K2Q", company.userInventCode.getText().toString());
        company.findViewById(R.id.staff_manger).performClick();
        StaffMangerActivity staff = (StaffMangerActivity) next(company);
        StaffMangerAuditFragment pending = (StaffMangerAuditFragment) staff.fragments.get(0);
        StaffMangerPassFragment approved = (StaffMangerPassFragment) staff.fragments.get(1);
        // Waits until both tabs load: two pending requests and one approved member.
        await("both tabs", () -> pending.adapter.getData().size() == 2 && approved.adapter.getData().size() == 1);
        assertTrue(texts(pending.getView()).contains("赵磊 | 13800000011 | 待审核"));

        // onItemClick selects a row, and the page's approve, reject and delete buttons then act on
        // the selected row.
        pending.onItemClick(pending.adapter, null, 0);
        pending.getView().findViewById(R.id.adopt).performClick();
        await("赵磊 approved", () -> approved.adapter.getData().size() == 2 && pending.adapter.getData().size() == 1);
        assertEquals("审核通过！", lastToast());
        assertEquals("孙涛", pending.adapter.getData().get(0).getName());

        pending.onItemClick(pending.adapter, null, 0);
        pending.getView().findViewById(R.id.reject).performClick();
        await("孙涛 rejected", () -> "已拒绝通过！".equals(lastToast()));
        // The join status per member: 2 after a rejection, -1 after deletion, 1 for an approved
        // member.
        assertEquals(2, StubServer.state().customers.get("13800000012").get("enterpriseJoinStatus").getAsInt());

        assertEquals("周敏", approved.adapter.getData().get(1).getName());
        approved.onItemClick(approved.adapter, null, 1);
        approved.getView().findViewById(R.id.delete).performClick();
        await("周敏 deleted", () -> approved.adapter.getData().size() == 1);
        assertEquals("已删除！", lastToast());
        assertEquals("赵磊", approved.adapter.getData().get(0).getName());
        assertEquals(-1, StubServer.state().customers.get("13800000013").get("enterpriseJoinStatus").getAsInt());
        assertEquals(1, StubServer.state().customers.get("13800000011").get("enterpriseJoinStatus").getAsInt());
    }

    @Test
    public void addedDriverShowsInTheList() throws Exception {
        DriverMangerActivity drivers = launch(DriverMangerActivity.class);
        // The seeded customer has one driver to start with.
        await("the driver list", () -> drivers.driverListAdapter.getData().size() == 1);
        assertEquals("李建国", drivers.driverListAdapter.getData().get(0).getName());

        drivers.findViewById(R.id.add).performClick();
        // Kept so the add screen's result can reach the list, which then reloads.
        Intent asked = shadowOf(drivers).getNextStartedActivityForResult().intent;
        AddNewDriverActivity add = (AddNewDriverActivity) next(drivers);
        add.inputDriverName.setText("王大力");
        add.inputDriverPhone.setText("13700000022");
        add.inputDriverCardNum.setText("33010619900101123X");
        pick(add, R.id.idCardFront, photo("front.jpg"));
        pick(add, R.id.idCardReverse, photo("back.jpg"));
        pick(add, R.id.inputDriverCard, photo("licence.jpg"));
        // Saving needs all three photo URLs, set only once each upload has finished.
        await("three photos uploaded", () -> add.idCardFrontUrl != null && add.idCardReverseUrl != null
                && add.driverCardUrl != null);
        add.findViewById(R.id.saveNewDriver).performClick();
        await("the driver saved", add::isFinishing);
        assertEquals("添加成功成功！", lastToast());

        shadowOf(drivers).receiveResult(asked, shadowOf(add).getResultCode(), null);
        await("two drivers", () -> drivers.driverListAdapter.getData().size() == 2);
        assertEquals("王大力", drivers.driverListAdapter.getData().get(1).getName());
        // The new driver's licence URL is the one the upload returned.
        assertEquals(add.driverCardUrl, drivers.driverListAdapter.getData().get(1).getDriverCardFace());
    }

    @Test
    public void driverNeedsEachFieldAndShowsTheServersRefusal() throws Exception {
        AddNewDriverActivity add = launch(AddNewDriverActivity.class);
        String[] messages = {"请输入驾驶员姓名！", "请输入手机号码！", "请输入正确的11位手机号码！", "请输入身份证号码！",
            "请输入正确的18位身份证号码！", "请上传驾驶员身份证正面照！"};
        Runnable[] fills = {() -> add.inputDriverName.setText("王大力"), () -> add.inputDriverPhone.setText("1370000"),
            () -> add.inputDriverPhone.setText("13700000022"), () -> add.inputDriverCardNum.setText("3301"),
            () -> add.inputDriverCardNum.setText("33010619900101123Y"), () -> { }};
        for (int i = 0; i < messages.length; i++) {
            add.findViewById(R.id.saveNewDriver).performClick();
            assertEquals(messages[i], lastToast());
            fills[i].run();
        }
        // A zero-byte file makes the upload fail, and the front-photo field stays unset.
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.jpg");
        Files.write(empty.toPath(), new byte[0]);
        pick(add, R.id.idCardFront, empty);
        await("the failed upload", () -> "图片上传失败！".equals(lastToast()));
        add.findViewById(R.id.saveNewDriver).performClick();
        assertEquals("a failed upload is no photo", "请上传驾驶员身份证正面照！", lastToast());
        pick(add, R.id.idCardFront, photo("front.jpg"));
        pick(add, R.id.idCardReverse, photo("back.jpg"));
        pick(add, R.id.inputDriverCard, photo("licence.jpg"));
        // The front photo is not awaited here; the save below goes past the front-photo check.
        await("three photos uploaded", () -> add.driverCardUrl != null && add.idCardReverseUrl != null);
        // The server's driver count for the customer, checked before and after the refused save.
        assertEquals(1, CompanyRoutes.drivers(TEL).size());

        add.findViewById(R.id.saveNewDriver).performClick();
        // The ID number ending in Y passes the form's 18-digit check, but the server refuses it
        // and nothing is added.
        await("the refusal", () -> "身份证号码不正确".equals(lastToast()));
        assertFalse(add.isFinishing());
        assertEquals(1, CompanyRoutes.drivers(TEL).size());
    }

    // ---------------------------------------------------------------------------------------

    /** The company screen that the personal center's "my company" entry opens for the user now. */
    private static Activity companyScreen() throws Exception {
        // Waits for the loaded profile before tapping the entry, and for the started screen before
        // next(); settle then lets that screen load its data.
        PersonalCenterActivity center = launch(PersonalCenterActivity.class);
        await("the profile", () -> center.userInfo != null);
        center.findViewById(R.id.real_my_company).performClick();
        await("the company screen", () -> shadowOf(center).peekNextStartedActivity() != null);
        Activity screen = next(center);
        settle();
        return screen;
    }

    /** From the personal center through the company entry and intro to the submit form. */
    private static CompanyAuthSubmitMsgActivity submitScreen() throws Exception {
        // Entry, intro and submit form are each reached through next(), which returns the screen
        // the previous tap started.
        CompanyAuthActivity entry = (CompanyAuthActivity) companyScreen();
        entry.findViewById(R.id.aut_new_company).performClick();
        CompanyMsgAuthActivity intro = (CompanyMsgAuthActivity) next(entry);
        intro.findViewById(R.id.authNewCompany).performClick();
        return (CompanyAuthSubmitMsgActivity) next(intro);
    }

    /**
     * Fills every field and uploads a licence; submit becomes clickable only once authCode is set.
     */
    private static void fillCompany(CompanyAuthSubmitMsgActivity submit, String registerNo) throws Exception {
        submit.inputCompanyName.setText("浙江快运有限公司");
        submit.inputCompanyCardId.setText(registerNo);
        submit.inputLegalName.setText("陈刚");
        pick(submit, R.id.id_company_card_pic, photo("licence.jpg"));
        await("the licence uploaded", () -> submit.authCode != null);
        assertTrue(submit.submitBtnMsg.isClickable());
    }

    /** The address the screen opened the company auth page with. */
    private static String authPage(Activity from) {
        // Only the web-view screen is accepted; its address travels in the companyAuthUrl extra.
        await("the auth page", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent page = shadowOf(from).getNextStartedActivity();
        assertEquals(CompanyAuthWebViewActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("companyAuthUrl");
    }

    /** The page shows its content (not the loading state) once the server has answered. */
    private static void assertContent(PageStateManager.PageState page) {
        // settle first so the server's answer is applied; 2 is the content state.
        settle();
        assertNotNull(page);
        assertEquals("page state", 2, page.status);
    }

    private static String dialogText() {
        // Returns "" when no dialog has been shown, so await conditions can call it before one
        // opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static boolean clickText(View view, String text) {
        // Depth-first: clicks the first TextView whose text equals the given text exactly and
        // returns whether any was clicked.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file holds a few text bytes, not an image; the upload tests here need only a
        // non-empty file.
        Files.write(file.toPath(), "a photo".getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Calls a back-office route of the server; returns the answer's text. */
    private static String admin(String pathAndQuery) throws Exception {
        // A plain GET; the routes here take their arguments in the query.
        URL url = new URL(System.getProperty(ApiClient.API_URL_PROPERTY) + pathAndQuery);
        try (InputStream in = url.openStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // A route that does not answer success:true fails the test with its answer as the
            // message.
            assertTrue(answer, answer.contains("\"success\":true"));
            return answer;
        }
    }
}
