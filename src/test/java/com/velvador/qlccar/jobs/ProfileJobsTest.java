/*
 * Drives the Mine tab, the personal center with its sub-screens, and the electronic contract lists
 * under Robolectric against the in-process stub server. It checks the screens, the toasts and the
 * customer data the server stores. setUp starts the server, logs in the certified customer and
 * switches location on, and tearDown stops the server. Tests switch customers mid-test with
 * AppDriver.loggedIn and hand screen results back by hand with receiveResult, since Robolectric
 * does not return them. Back-office admin calls change server state the app cannot change. Helpers
 * wait until a screen has its data and shows content before they read it.
 */
package com.velvador.qlccar.jobs;

import static com.velvador.qlccar.AppDriver.admin;
import static com.velvador.qlccar.AppDriver.await;
import static com.velvador.qlccar.AppDriver.lastToast;
import static com.velvador.qlccar.AppDriver.launch;
import static com.velvador.qlccar.AppDriver.next;
import static com.velvador.qlccar.AppDriver.pick;
import static com.velvador.qlccar.AppDriver.settle;
import static com.velvador.qlccar.AppDriver.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.ListAdapter;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.statelayout.PageStateManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.velvador.qlccar.AppDriver;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.mine.UserInfo;
import com.velvador.qlccar.ui.BankMsgActivity;
import com.velvador.qlccar.ui.BillOrderListActivity;
import com.velvador.qlccar.ui.CompanyAuthActivity;
import com.velvador.qlccar.ui.CompanyMangerActivity;
import com.velvador.qlccar.ui.ContractAddressActivity;
import com.velvador.qlccar.ui.DriverMangerActivity;
import com.velvador.qlccar.ui.ElectronicContractActivity;
import com.velvador.qlccar.ui.ElectronicContractDetailActivity;
import com.velvador.qlccar.ui.ElectronicContractSignWebViewActivity;
import com.velvador.qlccar.ui.LeaseOrderListActivity;
import com.velvador.qlccar.ui.MainActivity;
import com.velvador.qlccar.ui.PersonalAuthActivity;
import com.velvador.qlccar.ui.PersonalAuthWebViewActivity;
import com.velvador.qlccar.ui.PersonalCenterActivity;
import com.velvador.qlccar.ui.fragment.MineFragment;
import com.velvador.qlccar.ui.fragment.mine.ElectronicContractSignFragment;
import com.velvador.qlccar.ui.fragment.mine.ElectronicContractSignedFragment;
import com.velvador.qlccar.ui.truckManger.InvoiceMangerActivity;
import com.velvador.qlccar.ui.truckManger.LeasePledgeActivity;
import com.velvador.qlccar.ui.truckManger.MyAddressActivity;
import com.velvador.qlccar.ui.truckManger.RepairMangerActivity;
import com.velvador.qlccar.ui.truckManger.ReplaceCarMangerActivity;
import com.velvador.qlccar.ui.truckManger.ToBeDevelopActivity;
import com.velvador.qlccar.ui.truckManger.VehicleViolationsActivity;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.ProfileRoutes;
import server.StubServer;

/**
 * Mine, the personal center (auth and company routing, bank card, personal auth with its ID
 * photos, contract address) and the electronic contracts, through the app's screens against the
 * server in this process.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** The seeded customer: personally certified, no company, no bank card, no contract address. */
    private static final String TEL = "13800000001";
    /** A customer who logs in for the first time. */
    private static final String NEW_TEL = "13900000002";
    /** The seeded manager of a certified company. */
    private static final String MANAGER = "13800000008";

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        AppDriver.loggedIn(TEL);
        // Location is switched on before any screen of the test is launched.
        AppDriver.locationOn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void mineShowsTheUserAndOpensEachEntry() throws Exception {
        MainActivity main = launch(MainActivity.class);
        MineFragment mine = mine(main);
        // This customer has no company, so the company-manager entry stays hidden.
        assertEquals(View.GONE, mine.companyManger.getVisibility());
        // entries and screens are parallel arrays: the entry at index i must open the screen at
        // index i.
        int[] entries = {R.id.personalCenter, R.id.leaseOrder, R.id.billOrder, R.id.leasePledge,
                R.id.driverManger, R.id.electronicContract, R.id.myAddress, R.id.invoice, R.id.toBeDevelop};
        Class<?>[] screens = {PersonalCenterActivity.class, LeaseOrderListActivity.class,
                BillOrderListActivity.class, LeasePledgeActivity.class, DriverMangerActivity.class,
                ElectronicContractActivity.class, MyAddressActivity.class, InvoiceMangerActivity.class,
                ToBeDevelopActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Each click is settled and its intent taken by opened before the next click, so the
            // intent checked always belongs to the current entry.
            mine.getView().findViewById(entries[i]).performClick();
            settle();
            opened(main, screens[i]);
        }

        // A company's manager sees the entry.
        AppDriver.loggedIn(MANAGER);
        // A fresh main screen for the manager. mine waits for the manager's masked phone, so the
        // entry's visibility is read only after the manager's profile has arrived.
        MainActivity again = launch(MainActivity.class);
        MineFragment manager = mine(again, "138****0008");
        assertEquals(View.VISIBLE, manager.companyManger.getVisibility());
        manager.companyManger.performClick();
        settle();
        // The company screen gets the whole UserInfo as a serializable extra; its phone must be
        // the manager's, unmasked.
        assertEquals(MANAGER, ((UserInfo) opened(again, CompanyMangerActivity.class)
                .getSerializableExtra("userInfo")).getPhone());
    }

    @Test
    public void companyEntryRoutesByTheUsersAuthAndCompanyState() throws Exception {
        AppDriver.loggedIn(NEW_TEL);
        // A first-time customer is not certified: the center offers certification and shows the
        // masked phone where the name goes.
        PersonalCenterActivity fresh = center();
        assertEquals("立即认证", fresh.personalAuth.getText().toString());
        assertEquals("139****0002", fresh.userPhoneNum.getText().toString());
        fresh.findViewById(R.id.real_my_company).performClick();
        settle();
        // The company entry sends an uncertified customer to personal auth, passing the unmasked
        // phone.
        assertEquals(NEW_TEL, opened(fresh, PersonalAuthActivity.class).getStringExtra("phoneNum"));

        AppDriver.loggedIn(TEL);
        PersonalCenterActivity certified = center();
        assertEquals("已认证", certified.personalAuth.getText().toString());
        assertEquals("张伟", certified.userPhoneNum.getText().toString());
        // The ID number is masked to its first two and last two characters: 18 characters give 2 +
        // 14 stars + 2.
        assertEquals("31**************34", certified.userCardId.getText().toString());
        certified.findViewById(R.id.real_my_company).performClick();
        settle();
        // A certified customer without a company is sent to company auth instead.
        opened(certified, CompanyAuthActivity.class);

        // Without the profile (the server is gone), the taps that need it say so and open nothing.
        StubServer.stop();
        // Launched directly rather than through center(), which would wait for a profile that
        // cannot come while the server is down.
        PersonalCenterActivity offline = launch(PersonalCenterActivity.class);
        offline.personalAuth.performClick();
        assertEquals("获取手机号码为空！", lastToast());
        offline.findViewById(R.id.real_bank_msg).performClick();
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void aNewCustomerStartsWithEmptyLists() throws Exception {
        AppDriver.loggedIn(NEW_TEL);
        // Each screen is launched in turn for the new customer; every list on it must be empty.
        Class<?>[] screens = {LeaseOrderListActivity.class, BillOrderListActivity.class, LeasePledgeActivity.class,
                ElectronicContractActivity.class, RepairMangerActivity.class, ReplaceCarMangerActivity.class,
                VehicleViolationsActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity shown = launch((Class<Activity>) screen);
            settle();
            // rows sums the data of every list in the window, and the message names the screen
            // that failed.
            assertEquals(screen.getSimpleName(), 0, rows(shown.getWindow().getDecorView()));
        }
    }

    @Test
    public void customerTypeIsChangedAndKept() throws Exception {
        PersonalCenterActivity center = center();
        assertEquals("个人", center.customerType.getText().toString());
        center.findViewById(R.id.real_customer_type).performClick();
        settle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Sets the picker to value 1, which the assertions below expect to show as the company
        // type.
        find(picker, NumberPicker.class).setValue(1);
        picker.findViewById(R.id.tvConfirm).performClick();
        await("the type saved", () -> "提交成功！".equals(lastToast()));
        assertEquals("企业", center.customerType.getText().toString());
        // A freshly launched center loads the profile again, showing that the type was stored on
        // the server and not only shown on screen.
        assertEquals("企业", center().customerType.getText().toString());
    }

    @Test
    public void bankCardIsSavedAndShowsAgain() throws Exception {
        PersonalCenterActivity center = center();
        assertEquals("未填写", center.bankMsg.getText().toString());
        center.findViewById(R.id.real_bank_msg).performClick();
        // The request intent is taken before next, so that the bank screen's result can be handed
        // back to the center later.
        Intent asked = shadowOf(center).getNextStartedActivityForResult().intent;
        BankMsgActivity bank = (BankMsgActivity) next(center);
        bank.inputBankNum.setText("6222020200112233445");
        bank.inputBankName.setText("中国工商银行");
        bank.findViewById(R.id.saveNewDriver).performClick();
        // The bank screen finishes after a successful save; the toast is read only after that.
        await("the card saved", bank::isFinishing);
        assertEquals("提交成功！", lastToast());

        // Hands the bank screen's result to the center by hand. The center then shows the card
        // masked as first four, stars, last four: 19 digits give 4 + 11 stars + 4.
        shadowOf(center).receiveResult(asked, shadowOf(bank).getResultCode(), null);
        await("the card shown", () -> "6222***********3445".equals(center.bankMsg.getText().toString()));
        center.findViewById(R.id.real_bank_msg).performClick();
        BankMsgActivity again = (BankMsgActivity) next(center);
        // The reopened bank screen is filled with the full stored number and bank.
        assertEquals("6222020200112233445", again.inputBankNum.getText().toString());
        assertEquals("中国工商银行", again.inputBankName.getText().toString());
    }

    @Test
    public void bankCardNeedsNumberAndBankAndShowsTheServersRefusal() throws Exception {
        BankMsgActivity bank = launch(BankMsgActivity.class, new Intent().putExtra("customerNo", "C000001"));
        bank.findViewById(R.id.saveNewDriver).performClick();
        // Checks run in this order: number missing, then a number of the wrong length (11 digits
        // here), then the bank name missing.
        assertEquals("请输入银行卡号", lastToast());
        bank.inputBankNum.setText("62220202001");
        settle();
        bank.findViewById(R.id.saveNewDriver).performClick();
        assertEquals("请输入银行正确的银行卡号", lastToast());
        bank.inputBankNum.setText("6222020200112233445");
        settle();
        bank.findViewById(R.id.saveNewDriver).performClick();
        assertEquals("请输入开户银行名称", lastToast());
        settle();
        // After the local refusals no card reached the server, whose stored cardNo is still empty.
        assertEquals("", StubServer.state().customers.get(TEL).get("cardNo").getAsString());

        // A number with a letter in it passes the local checks, but the server refuses it and the
        // screen stays open.
        bank.inputBankNum.setText("6222O2020011223");
        bank.inputBankName.setText("中国工商银行");
        bank.findViewById(R.id.saveNewDriver).performClick();
        await("the refusal", () -> "银行卡号不正确".equals(lastToast()));
        assertFalse(bank.isFinishing());
    }

    @Test
    public void personalAuthUploadsBothPhotosAndOpensTheVerificationPage() throws Exception {
        AppDriver.loggedIn(NEW_TEL);
        PersonalCenterActivity center = center();
        center.findViewById(R.id.personal_auth).performClick();
        Intent asked = shadowOf(center).getNextStartedActivityForResult().intent;
        PersonalAuthActivity auth = (PersonalAuthActivity) next(center);
        assertEquals("139****0002", auth.userPhoneNum.getText().toString());
        auth.inputName.setText("李强");
        auth.inputIdCard.setText("33010619900101123X");
        // With name and ID filled but no photos, next step is not yet clickable.
        assertFalse(auth.nextStep.isClickable());
        File front = photo("front.jpg", 2048);
        pick(auth, R.id.id_card_front, front);
        pick(auth, R.id.id_card_reverse, photo("back.jpg", 2048));
        // Uploads answer asynchronously; each image code is set once its upload has been answered.
        await("both photos uploaded", () -> auth.frontImageCode != null && auth.reverseImageCode != null);
        // The code is an address on the local stub server that ends with the file's name.
        assertTrue(auth.frontImageCode, auth.frontImageCode.startsWith("http://127.0.0.1:")
                && auth.frontImageCode.endsWith("front.jpg"));
        // The picture is served back at its code, as the app shows it from there.
        assertArrayEquals(Files.readAllBytes(front.toPath()), new java.net.URL(auth.frontImageCode).openStream().readAllBytes());
        // Both photos uploaded make next step clickable.
        assertTrue(auth.nextStep.isClickable());

        auth.nextStep.performClick();
        await("the verification page", () -> shadowOf(auth).peekNextStartedActivity() != null);
        // Taken as a for-result start, so the page's result can be handed back to the auth screen
        // later.
        Intent page = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(PersonalAuthWebViewActivity.class.getName(), page.getComponent().getClassName());
        String authUrl = page.getStringExtra("authUrl");
        // The expected address is the API base from the system property, the h5 path, and the new
        // customer's number as the server stored it.
        assertEquals(System.getProperty(ApiClient.API_URL_PROPERTY) + "h5/personalAuth?customerNo="
                + StubServer.state().customers.get(NEW_TEL).get("customerNo").getAsString(), authUrl);
        PersonalAuthWebViewActivity web = (PersonalAuthWebViewActivity) next(auth);
        assertEquals(authUrl, shadowOf(web.personalAuthWeb).getLastLoadedUrl());
        // A photo the page asks for is taken into the app's own folder, which other apps cannot read.
        AtomicReference<Uri[]> taken = new AtomicReference<>();
        // The file provider would keep the folders of an earlier test run in this JVM.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // The camera feature and the three permissions are granted, so the chooser's photo entry
        // goes on to start the camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Calls the page's file chooser as the web page would; taken receives the Uris the app
        // hands back.
        shadowOf(web.personalAuthWeb).getWebChromeClient().onShowFileChooser(web.personalAuthWeb, taken::set, null);
        web.bottomSheetDialog.findViewById(R.id.photo_tv).performClick();
        Intent camera = shadowOf(web).getNextStartedActivityForResult().intent;
        // The photo file lies in the app-specific external Pictures folder.
        assertEquals(web.getExternalFilesDir(Environment.DIRECTORY_PICTURES), web.photoFile.getParentFile());
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null);
        // A RESULT_OK with no data makes the app hand back the photo file's own Uri.
        assertEquals(Uri.fromFile(web.photoFile), taken.get()[0]);

        // The verification succeeds: the page reports 2, and the center shows the verified name.
        assertTrue(admin("admin/Customer/PersonalAuth?tel=" + NEW_TEL + "&pass=true").contains("\"success\":true"));
        // Result code 2 from the page makes the auth screen finish; the same code passed to the
        // center makes it show the verified profile.
        shadowOf(auth).receiveResult(page, 2, null);
        assertTrue(auth.isFinishing());
        shadowOf(center).receiveResult(asked, 2, null);
        await("the verified name", () -> "李强".equals(center.userPhoneNum.getText().toString()));
        assertEquals("已认证", center.personalAuth.getText().toString());
        assertEquals("33**************3X", center.userCardId.getText().toString());
    }

    @Test
    public void personalAuthShowsAFailedUploadAndTheServersRefusal() throws Exception {
        AppDriver.loggedIn(NEW_TEL);
        PersonalAuthActivity auth = launch(PersonalAuthActivity.class, new Intent().putExtra("phoneNum", NEW_TEL));
        // A zero-byte file makes the upload fail, which leaves frontImageCode null.
        pick(auth, R.id.id_card_front, photo("empty.jpg", 0));
        await("the failed upload", () -> "图片上传失败！".equals(lastToast()));
        assertNull(auth.frontImageCode);

        auth.inputName.setText("李强");
        // A ten-digit ID number is accepted on the screen, but the server refuses it once both
        // photos are uploaded, and no page opens.
        auth.inputIdCard.setText("3301061990");
        pick(auth, R.id.id_card_front, photo("front.jpg", 1024));
        pick(auth, R.id.id_card_reverse, photo("back.jpg", 1024));
        await("both photos uploaded", () -> auth.frontImageCode != null && auth.reverseImageCode != null);
        auth.nextStep.performClick();
        await("the refusal", () -> "身份证号码不正确".equals(lastToast()));
        assertNull(shadowOf(auth).peekNextStartedActivity());
    }

    @Test
    public void contractAddressIsPickedSavedAndShowsAgain() throws Exception {
        PersonalCenterActivity center = center();
        // Waited for rather than read at once, right after center() has returned.
        await("no address yet", () -> "未填写".equals(center.contractMsg.getText().toString()));
        center.findViewById(R.id.real_contract_msg).performClick();
        Intent asked = shadowOf(center).getNextStartedActivityForResult().intent;
        ContractAddressActivity address = (ContractAddressActivity) next(center);
        // Submitting with no region picked is refused on the screen.
        address.findViewById(R.id.submit).performClick();
        assertEquals("请选择合同地址", lastToast());

        address.findViewById(R.id.linear_choose_address).performClick();
        // The picker opens one list per level; choose clicks the named entry in the latest list
        // and settles so that the next level opens.
        choose("浙江省");
        choose("杭州市");
        choose("西湖区");
        assertEquals("浙江省杭州市西湖区", address.provinces.getText().toString());
        settle();
        address.findViewById(R.id.submit).performClick();
        assertEquals("请填写合同详细地址", lastToast());
        // After the local refusal, the server still holds no contract address, read through the
        // app's own API client.
        assertNull(ApiClient.getInstance().getApi().getContractAddress().blockingFirst().getResult());

        address.addressDetail.setText("文三路90号");
        settle();
        address.findViewById(R.id.submit).performClick();
        // Page state 1 is seen while the address is being sent; assertContent expects 2 once the
        // server has answered.
        assertEquals("loading while the address is sent", 1, address.dialog.status);
        await("the address saved", address::isFinishing);
        assertEquals("添加成功！", lastToast());
        // Hands the address screen's result to the center by hand, which then shows the detail
        // line.
        shadowOf(center).receiveResult(asked, shadowOf(address).getResultCode(), null);
        await("the address shown", () -> "文三路90号".equals(center.contractMsg.getText().toString()));

        center.findViewById(R.id.real_contract_msg).performClick();
        ContractAddressActivity again = (ContractAddressActivity) next(center);
        // The reopened screen names the stored regions once they have loaded, then shows content.
        await("the stored regions named", () -> "浙江省杭州市西湖区".equals(again.provinces.getText().toString()));
        assertEquals("文三路90号", again.addressDetail.getText().toString());
        assertContent(again.dialog);
    }

    @Test
    public void contractsToSignAndSignedOpenTheirSigningPageAndDetail() throws Exception {
        // Stored contracts in server order; the assertions rely on index 0 awaiting signature and
        // index 2 being in effect.
        List<JsonObject> stored = ProfileRoutes.contracts(TEL);
        ElectronicContractActivity contracts = launch(ElectronicContractActivity.class);
        ElectronicContractSignFragment toSign = (ElectronicContractSignFragment) contracts.fragments.get(0);
        ElectronicContractSignedFragment signed = (ElectronicContractSignedFragment) contracts.fragments.get(1);
        // Two contracts wait to be signed and two are signed.
        await("both tabs", () -> toSign.adapter.getData().size() == 2 && signed.adapter.getData().size() == 2);
        JsonObject first = stored.get(0);
        assertEquals(first.get("contractId").getAsString(), toSign.adapter.getData().get(0).getContractId());
        String rows = texts(toSign.getView());
        assertTrue(rows, rows.contains("经营租赁(" + first.get("contractNo").getAsString() + ")合同")
                && rows.contains("待签署"));
        // The second contract to sign is an HGC one, known by its number's prefix.
        assertTrue(toSign.adapter.getData().get(1).getContractNo().startsWith("HG"));

        // Item clicks are invoked on the fragments directly, with a null view.
        toSign.onItemClick(toSign.adapter, null, 0);
        await("the signing page", () -> shadowOf(contracts).peekNextStartedActivity() != null);
        Intent signing = shadowOf(contracts).getNextStartedActivity();
        shadowOf(contracts).getNextStartedActivityForResult();
        assertEquals(ElectronicContractSignWebViewActivity.class.getName(), signing.getComponent().getClassName());
        // The sign address is the API base followed by the contract/sign path and the first
        // contract's id.
        assertEquals(System.getProperty(ApiClient.API_URL_PROPERTY) + "contract/sign?contractId="
                + first.get("contractId").getAsString(), signing.getStringExtra("signUrl"));

        signed.onItemClick(signed.adapter, null, 0);
        // The first signed row opens a detail for the third stored contract.
        ElectronicContractDetailActivity detail = (ElectronicContractDetailActivity) next(contracts);
        JsonObject running = stored.get(2);
        await("the detail", () -> "生效中".equals(detail.electricContractStatusName.getText().toString()));
        assertEquals("经营租赁(" + running.get("contractNo").getAsString() + ")合同", detail.titleName.getText().toString());
        assertEquals("张伟", detail.electricContractSignedName.getText().toString());
        assertContent(detail.dialog);
        // The term shows the start and end dates joined by a dash.
        assertEquals("2026-06-01-2029-05-31", detail.electricContractSignedTimeLimit.getText().toString());
        detail.findViewById(R.id.view_sign_file).performClick();
        await("the signed file", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(System.getProperty(ApiClient.API_URL_PROPERTY) + "contract/sign?contractId="
                + running.get("contractId").getAsString(),
                shadowOf(detail).getNextStartedActivity().getStringExtra("signUrl"));

        // The signing platform reports party B's signature: the contract moves to the signed tab.
        admin("admin/Contract/Signed?contractId=" + first.get("contractId").getAsString());
        // A fresh screen loads both lists again, so the contract signed through the back office
        // shows up: three signed and one left to sign.
        ElectronicContractActivity later = launch(ElectronicContractActivity.class);
        ElectronicContractSignedFragment signedLater = (ElectronicContractSignedFragment) later.fragments.get(1);
        await("three signed", () -> signedLater.adapter.getData().size() == 3);
        assertEquals("张伟", signedLater.adapter.getData().get(0).getPartyBSignName());
        assertEquals(1, ((ElectronicContractSignFragment) later.fragments.get(0)).adapter.getData().size());
    }

    // ---------------------------------------------------------------------------------------

    /** The Mine tab of the main screen, once the user's header has come. */
    private static MineFragment mine(MainActivity main) {
        // Uses the masked phone of the customer that setUp logs in.
        return mine(main, "138****0001");
    }

    /** The Mine tab of the main screen, once the header shows that (masked) phone. */
    private static MineFragment mine(MainActivity main, String phone) {
        // The tab is clicked and settled; the header is then polled until it shows the expected
        // phone, so a header still showing a previous user does not pass.
        main.findViewById(R.id.mine_pager_tab).performClick();
        settle();
        MineFragment mine = main.mineFragment;
        await("the user's header", () -> phone.equals(mine.userPhoneNum.getText().toString()));
        return mine;
    }

    /** The page shows its content (not the loading state) once the server has answered. */
    private static void assertContent(PageStateManager.PageState page) {
        // Status 2 is the content state; the settle lets a pending server answer arrive first.
        settle();
        assertEquals("page state", 2, page.status);
    }

    /** The personal center, once the user's profile has come. */
    private static PersonalCenterActivity center() {
        // Waits for the profile, settles, then requires the content state, so callers read filled
        // fields.
        PersonalCenterActivity center = launch(PersonalCenterActivity.class);
        await("the profile", () -> center.userInfo != null);
        settle();
        assertContent(center.dialog);
        return center;
    }

    /** The screen the activity started last, checked to be of that class. */
    private static Intent opened(Activity from, Class<?> screen) {
        // Takes the next started intent off the queue; nothing started fails with the caller's
        // screen name.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static File photo(String name, int size) throws Exception {
        // Written to the app's cache folder. The bytes repeat a to z, and a size of 0 gives an
        // empty file, which the failed-upload test uses.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) ('a' + i % 26);
        }
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** Picks the entry of that name in the picker's open list. */
    private static void choose(String name) {
        // Works on the latest alert dialog. Entries are matched by String.valueOf of each item;
        // the click is settled so that the next level can open, and a missing name throws an
        // AssertionError.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter entries = dialog.getListView().getAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            if (name.equals(String.valueOf(entries.getItem(i)))) {
                shadowOf(dialog).clickOnItem(i);
                settle();
                return;
            }
        }
        throw new AssertionError("no " + name + " in the picker");
    }

    /** The number of rows of every list in the view (the data of a list, not its footer). */
    private static int rows(View view) {
        // A RecyclerView with a BaseQuickAdapter counts its data, leaving out header and footer.
        // Any other adapter counts its items. Recursion stops at a RecyclerView that has an
        // adapter, while one without an adapter is searched like any other ViewGroup.
        int rows = 0;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData().size();
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            rows = ((RecyclerView) view).getAdapter().getItemCount();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows += rows(((ViewGroup) view).getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Depth-first search that also tests the view itself; it returns the first match, or null when
     * no view in the tree has the type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
