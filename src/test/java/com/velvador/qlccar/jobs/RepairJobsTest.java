/*
 * Robolectric tests that drive the repair screens against the stub server started before each test
 * and stopped after it, logged in as one phone number. Each test launches a screen through
 * AppDriver, taps views, and uses AppDriver's settle and await helpers to let asynchronous calls
 * finish before asserting. Tests then read rows back from the adapters behind each tab or list.
 * Some cross-check the server directly: over HTTP with the saved token, through admin calls that
 * move a repair between states, or through the payments BillRoutes recorded. The private helpers
 * at the bottom stand in for a person: filling the application form, picking photos, answering
 * choosers and opening sheets.
 */
package com.velvador.qlccar.jobs;

import static com.velvador.qlccar.AppDriver.admin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvador.qlccar.AppDriver;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.RepairFactoryList;
import com.velvador.qlccar.bean.repair.RepairList;
import com.velvador.qlccar.ui.ChooseVehicleNumActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailAuditActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailCanceledActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailEnterActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailFinishActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailNoPassActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailOutActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailUnPaidActivity;
import com.velvador.qlccar.ui.truckManger.ChooseCityByRepairFactoryListActivity;
import com.velvador.qlccar.ui.truckManger.RepairApplyActivity;
import com.velvador.qlccar.ui.truckManger.RepairFactoryListActivity;
import com.velvador.qlccar.ui.truckManger.RepairMangerActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.BillRoutes;
import server.StubServer;

/**
 * Repairs: the five tabs of repair orders and the detail screen of each state, applying for a
 * repair with its photos, paying an unpaid repair, and the repair shops of a city, against the
 * server started in this process.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest {

    /**
     * Phone number the session logs in with; the server's fixtures for this user are what the row
     * counts and texts below expect.
     */
    private static final String TEL = "13800000001";

    /**
     * Holds the photo files written by pick; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // The server is started first, and only then is the user logged in.
        AppDriver.startServer();
        AppDriver.loggedIn(TEL);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void tabsListTheRepairsOfTheirState() {
        RepairMangerActivity screen = AppDriver.launch(RepairMangerActivity.class);
        // The first tab lists every repair, eight in the fixtures, which is also the count that
        // count() returns before any application.
        assertEquals(8, rows(screen.fragments.get(0)).size());
        // Index 0 is a placeholder so that states[tab] lines up with the tab index; tabs 1 to 4
        // each hold only rows of their own state.
        String[] states = {null, "待审核", "待进厂", "待出厂", "待支付"};
        for (int tab = 1; tab <= 4; tab++) {
            List<RepairList> rows = rows(screen.fragments.get(tab));
            assertFalse(states[tab] + " is empty", rows.isEmpty());
            for (RepairList row : rows) {
                assertEquals(states[tab], row.getStatus());
            }
        }
        // Texts are read from the unpaid tab's list, so the plate and both amounts must be shown
        // on its rows, not only held in the data.
        String texts = AppDriver.texts(list(screen.fragments.get(4)));
        assertTrue(texts, texts.contains("沪B55667"));
        assertTrue(texts, texts.contains("¥ 1800.00"));
        assertTrue(texts, texts.contains("¥ 800.00"));
    }

    @Test
    public void aRowOpensTheDetailOfItsStateWithItsSheets() throws Exception {
        RepairMangerActivity screen = AppDriver.launch(RepairMangerActivity.class);
        Fragment all = screen.fragments.get(0);
        Map<String, Class<?>> details = new HashMap<>();
        details.put("待审核", RepairListDetailAuditActivity.class);
        details.put("待进厂", RepairListDetailEnterActivity.class);
        details.put("待出厂", RepairListDetailOutActivity.class);
        details.put("待支付", RepairListDetailUnPaidActivity.class);
        details.put("已完成", RepairListDetailFinishActivity.class);
        details.put("不通过", RepairListDetailNoPassActivity.class);
        details.put("已取消", RepairListDetailCanceledActivity.class);
        Map<String, Activity> opened = new HashMap<>();
        // Rows whose state has no entry in the map are still clicked but skipped, so no detail
        // screen is taken from the activity stack for them.
        for (int i = 0; i < rows(all).size(); i++) {
            RepairList repair = rows(all).get(i);
            row(all, i).performClick();
            if (!details.containsKey(repair.getStatus())) {
                continue;
            }
            Activity detail = AppDriver.next(screen);
            assertEquals(details.get(repair.getStatus()), detail.getClass());
            String texts = AppDriver.texts(detail);
            assertTrue(texts, texts.contains(repair.getRepairNo()));
            assertTrue(texts, texts.contains(repair.getVehicleNo()));
            assertTrue(texts, texts.contains(repair.getRemark()));
            opened.put(repair.getStatus(), detail);
        }
        // Seven distinct states, each mapped to its own detail class, must each have been opened
        // at least once from the first tab.
        assertEquals(7, opened.size());

        String texts = AppDriver.texts(opened.get("不通过"));
        assertTrue(texts, texts.contains("属于日常保养范围，不在维修保障内"));
        texts = AppDriver.texts(opened.get("待进厂"));
        assertTrue(texts, texts.contains("上海浦东货车维修中心"));
        // The car under repair's sheets: parts with the claim's and the customer's shares, and
        // the steps reached and still to come.
        Activity out = opened.get("待出厂");
        assertTrue(sheet(out, R.id.tv_show_repair_parts_list).contains("离合器压盘 | ¥ 680.00"));
        String steps = sheet(out, R.id.bt_repair_progress);
        assertTrue(steps, steps.contains("离合器片、压盘已更换"));
        assertTrue(steps, steps.contains("车辆出厂"));
        // The finished detail's sheets are opened through different view ids from the car still
        // under repair, but hold the same kinds of lists.
        Activity finished = opened.get("已完成");
        assertTrue(sheet(finished, R.id.detail_button).contains("轮胎"));
        assertTrue(sheet(finished, R.id.repair_progress).contains("车辆出厂"));
    }

    @Test
    public void applyingForARepairAddsItUnderAudit() throws Exception {
        RepairMangerActivity screen = AppDriver.launch(RepairMangerActivity.class);
        // The apply button on the manager screen opens the application screen, taken off the stack
        // as the next activity.
        screen.findViewById(R.id.repair_supply).performClick();
        RepairApplyActivity apply = (RepairApplyActivity) AppDriver.next(screen);
        fill(apply, "沪A13579", "52300", "水箱漏水");
        assertTrue(apply.enterSubmitData.isEnabled());
        apply.enterSubmitData.performClick();
        // Success is seen only through the toast, and the screen must finish after it.
        AppDriver.await("the application", () -> "申请成功！".equals(AppDriver.lastToast()));
        assertTrue(apply.isFinishing());

        Fragment audit = screen.fragments.get(1);
        // The audit tab held one repair before; the wait ends once the refresh shows two, and the
        // new one is expected at index 0.
        AppDriver.await("the refreshed list", () -> rows(audit).size() == 2);
        RepairList added = rows(audit).get(0);
        assertEquals("沪A13579", added.getVehicleNo());
        assertEquals("水箱漏水", added.getRemark());
        row(audit, 0).performClick();
        String texts = AppDriver.texts(AppDriver.next(screen));
        // The detail shows the mileage with its unit, so 52300 entered appears as 52300KM.
        assertTrue(texts, texts.contains("52300KM"));
        // The photos sent are the ones the server stored on upload.
        String detail = get("api/Repair/Detail?id=" + added.getId());
        assertTrue(detail, detail.contains("mile.jpg"));
        assertTrue(detail, detail.contains("damage.jpg"));
    }

    @Test
    public void anEmptyFieldKeepsSubmitOffAndARefusedSubmitShowsTheServersMessage() throws Exception {
        RepairApplyActivity apply = AppDriver.launch(RepairApplyActivity.class);
        fill(apply, "沪B24680", "", "刹车异响");
        // The mileage left empty: submit stays off, so a tap sends nothing.
        assertFalse(apply.enterSubmitData.isEnabled());
        // Still eight repairs on the server, so nothing was sent while submit was off.
        assertEquals(8, count());

        // That car's earlier repair is still open, which the server refuses.
        apply.inputMileage.setText("38700");
        assertTrue(apply.enterSubmitData.isEnabled());
        apply.enterSubmitData.performClick();
        AppDriver.await("the refusal", () -> "车辆沪B24680已有未完成的维修单".equals(AppDriver.lastToast()));
        // A refused submit leaves the screen open, and the server's count stays at eight.
        assertFalse(apply.isFinishing());
        assertEquals(8, count());

        // The only damage photo deleted in its cell: submit is off again.
        apply.recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Without an explicit measure and layout the RecyclerView has bound no view holders, and
        // findViewHolderForAdapterPosition would return null.
        apply.recycler.layout(0, 0, 1080, apply.recycler.getMeasuredHeight());
        // Position 0 holds the one damage photo that fill added; its delete view removes it from
        // mediaAdapter.
        apply.recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        assertTrue(apply.mediaAdapter.getData().isEmpty());
        assertFalse(apply.enterSubmitData.isEnabled());
    }

    @Test
    public void payingAnUnpaidRepairGoesToThePaymentServiceWhichAnswersUnpaid() throws Exception {
        RepairMangerActivity screen = AppDriver.launch(RepairMangerActivity.class);
        Fragment unpaid = screen.fragments.get(4);
        RepairList repair = rows(unpaid).get(0);
        row(unpaid, 0).performClick();
        Activity detail = AppDriver.next(screen);
        detail.findViewById(R.id.bt_pay).performClick();
        // The pay button opens a dialog showing the amount, 800.00 here, with a confirm view that
        // sends the payment.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(sheet.getWindow().getDecorView()).contains("立即支付¥ 800.00"));
        sheet.findViewById(R.id.confirm).performClick();
        // The payment service answers unpaid, so the app shows its failure toast.
        AppDriver.await("the payment result", () -> "支付失败！".equals(AppDriver.lastToast()));

        // Payments the server recorded, read from its state; the later wait polls this same list
        // object for a second entry.
        List<com.google.gson.JsonObject> payments = BillRoutes.payments(StubServer.state());
        assertEquals(1, payments.size());
        assertEquals("Repair", payments.get(0).get("type").getAsString());
        assertEquals(repair.getRepairNo(), payments.get(0).get("orderId").getAsString());
        // The amount sent equals the repair's amount shown in the list, compared with a tolerance
        // because it is a double.
        assertEquals(800.0, payments.get(0).get("payMoney").getAsDouble(), 0.001);
        // After the failed payment the repair still appears in the server's list for Status=8.
        assertTrue(get("api/Repair/RepairList?PageIndex=1&pageSize=10&Status=8").contains(repair.getRepairNo()));

        // The same from the pay button of the row in the unpaid list.
        detail.finish();
        row(unpaid, 0).findViewById(R.id.unPaidBtn).performClick();
        sheet = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(sheet.getWindow().getDecorView()).contains("立即支付¥ 800.00"));
        // Tapping the sheet's dialog_cancel view is expected to record a second payment for the
        // same repair.
        sheet.findViewById(R.id.dialog_cancel).performClick();
        AppDriver.await("the second payment", () -> payments.size() == 2);
        assertEquals(repair.getRepairNo(), payments.get(1).get("orderId").getAsString());
    }

    @Test
    public void backOfficeStepsMoveARepairThroughTheTabs() throws Exception {
        RepairMangerActivity screen = AppDriver.launch(RepairMangerActivity.class);
        RepairList repair = rows(screen.fragments.get(1)).get(0);
        String id = "?id=" + repair.getId();
        // The shop name is URL-encoded because it travels in the query string; passing the audit
        // moves the repair to the tab at index 2.
        admin("admin/Repair/Audit" + id + "&pass=true&shop=" + URLEncoder.encode("厦门顺通货车维修中心", "UTF-8"));
        assertEquals(repair.getRepairNo(), refreshed(screen, 2).get(0).getRepairNo());
        // An empty cover text means the list shows rows, not the empty state.
        assertEquals("", AppDriver.cover(list(screen.fragments.get(2))));
        // Its old tab, refreshed, has nothing left: the empty state covers the row that moved.
        refreshed(screen, 1);
        assertEquals("暂无数据", AppDriver.cover(list(screen.fragments.get(1))));

        admin("admin/Repair/Enter" + id);
        // Four parts at 120 each come to 480, of which qlcAmount covers 300.
        admin("admin/Repair/Part" + id + "&name=" + URLEncoder.encode("刹车片", "UTF-8") + "&num=4&price=120&qlcAmount=300");
        assertTrue(admin("admin/Repair/Progress" + id + "&name=" + URLEncoder.encode("更换刹车片", "UTF-8")).contains("\"success\":true"));
        admin("admin/Repair/Done" + id);
        assertEquals(repair.getRepairNo(), refreshed(screen, 3).get(0).getRepairNo());
        admin("admin/Repair/Leave" + id);
        RepairList unpaid = refreshed(screen, 4).get(0);
        assertEquals(repair.getRepairNo(), unpaid.getRepairNo());
        // The unpaid row's totals follow from the part added: 4 × 120 = 480 in all, and 480 − 300
        // = 180 left for the user.
        assertEquals("480.00", unpaid.getTotalAmount());
        assertEquals("180.00", unpaid.getMyAmount());
        // A step out of order is refused.
        assertTrue(admin("admin/Repair/Enter" + id).contains("维修单状态为待支付，不能办理"));
    }

    @Test
    public void repairShopsOfACityPagedWithTheCallButtonAndTheCitySearch() throws Exception {
        RepairFactoryListActivity shops = AppDriver.launch(RepairFactoryListActivity.class);
        // The first page holds ten shops; scrolling to the last row loads the next page, which
        // brings two more, twelve in all.
        assertEquals(10, shopRows(shops).size());
        assertEquals("厦门鑫达汽修厂", shopRows(shops).get(0).getName());
        shops.factoryList.scrollToPosition(shops.adapter.getItemCount() - 1);
        AppDriver.await("the second page", () -> shopRows(shops).size() == 12);
        assertEquals("厦门安顺汽车维修", shopRows(shops).get(11).getName());

        // CALL_PHONE is granted before the phone view is tapped; the intent started is then a dial
        // intent with the shop's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shops.factoryList.scrollToPosition(0);
        // After scrolling back to the top, settle lets the list bind row 0 before its holder is
        // looked up.
        AppDriver.settle();
        shops.factoryList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.phone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0592-5501001", dial.getDataString());

        shops.findViewById(R.id.city_view).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(shops).getNextStartedActivityForResult();
        // The city chooser is launched with the very intent the shop list asked with, so whatever
        // extras it carries reach the chooser.
        ChooseCityByRepairFactoryListActivity cities = AppDriver.launch(ChooseCityByRepairFactoryListActivity.class, asked.intent);
        assertEquals(3, cities.cityAdapter.getData().size());
        // A city with no shops: the empty state covers the list.
        ((EditText) cities.findViewById(R.id.input_city)).setText("北京");
        // A search with no matching city shows the empty state as the cover of the city list.
        AppDriver.await("the empty search", () -> "暂无数据".equals(AppDriver.cover(cities.cityList)));
        ((EditText) cities.findViewById(R.id.input_city)).setText("福");
        // The search for the first character narrows the three cities to one, which is then tapped
        // and answered back to the shop list.
        AppDriver.await("the search", () -> cities.cityAdapter.getData().size() == 1);
        AppDriver.settle();
        assertEquals("", AppDriver.cover(cities.cityList));
        cities.cityList.findViewHolderForAdapterPosition(0).itemView.performClick();
        answer(shops, asked, cities);
        // The shop list reloads for the chosen city: its name in the header and two shops in the
        // list.
        AppDriver.await("the shops of Fuzhou", () -> shopRows(shops).size() == 2);
        assertEquals("福州市", shops.cityName.getText().toString());
        assertEquals("福州闽运汽修", shopRows(shops).get(0).getName());
    }

    // ---------------------------------------------------------------------------------------

    /**
     * Fills the application form as a person does: the car from the car chooser, the mileage
     * photo and one damage photo from the picture selector (each uploaded), mileage and remark.
     */
    private void fill(RepairApplyActivity apply, String vehicle, String mileage, String remark) throws Exception {
        // The car comes from the real chooser screen, so the form receives the same result intent
        // a tap there produces.
        apply.findViewById(R.id.choose_vehicle).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(apply).getNextStartedActivityForResult();
        ChooseVehicleNumActivity chooser = AppDriver.launch(ChooseVehicleNumActivity.class, asked.intent);
        List<?> vehicles = ((BaseQuickAdapter<?, ?>) chooser.vehicleNumList.getAdapter()).getData();
        // -1 marks no match; with duplicate names the loop keeps the last matching position.
        int position = -1;
        for (int i = 0; i < vehicles.size(); i++) {
            if (vehicle.equals(((com.velvador.qlccar.bean.VehicleNum) vehicles.get(i)).getName())) {
                position = i;
            }
        }
        assertTrue(vehicle + " is not offered", position >= 0);
        // The row may be off screen, so it is scrolled to and laid out before its view holder is
        // taken.
        chooser.vehicleNumList.scrollToPosition(position);
        AppDriver.settle();
        chooser.vehicleNumList.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The chooser's result is forwarded by answer, which requires that tapping the row
        // finished the chooser.
        answer(apply, asked, chooser);
        assertEquals(vehicle, apply.vehicleNum.getText().toString());

        pick(apply, apply.selectPhoto, "mile.jpg");
        // The mileage photo counts as uploaded once milePicUrl is set, which the code waits for
        // before going on.
        AppDriver.await("the mileage photo upload", () -> apply.milePicUrl != null);
        // Before any damage photo is added, position 0 of the recycler is the add cell whose
        // camera view opens the selector.
        RecyclerView.ViewHolder add = apply.recycler.findViewHolderForAdapterPosition(0);
        pick(apply, add.itemView.findViewById(R.id.pic_camera), "damage.jpg");
        AppDriver.await("the damage photo upload", () -> apply.mediaAdapter.getData().size() == 1);
        // Mileage and remark are typed last; with an empty mileage, submit stays off.
        apply.inputMileage.setText(mileage);
        apply.inputErrorText.setText(remark);
    }

    /** Taps the view that opens the picture selector and picks a new photo file there. */
    private void pick(Activity screen, View opener, String name) throws Exception {
        // The selector ignores a second opening within 800 ms of the last one (a double tap).
        Thread.sleep(850);
        // The selector is expected to be started for a result; a null here means the tap opened
        // nothing.
        opener.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picture selector opened", asked);
        File photo = new File(folder.getRoot(), name);
        // Only a few bytes are written, enough for the file to exist with content for the upload.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Both paths point at the same file, so whichever path the screen reads from the picked
        // media, it finds the photo.
        media.setAndroidQToPath(photo.getPath());
        media.setMimeType("image/jpeg");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // PictureSelector builds the result intent from the picked list, delivered as if the
        // selector returned RESULT_OK.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /** Hands the result the chooser set when it finished back to the screen that asked for it. */
    private static void answer(Activity screen, ShadowActivity.IntentForResult asked, Activity chooser) {
        // A chooser that has not finished has not set its result yet, so forwarding would hand
        // back nothing.
        assertTrue(chooser.isFinishing());
        // The result code and intent are the ones the chooser set, passed back with the original
        // request intent so the screen matches it.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        AppDriver.settle();
    }

    /** Opens a sheet of a detail screen; returns its texts, each row of its list scrolled into view. */
    private static String sheet(Activity detail, int opener) {
        detail.findViewById(opener).performClick();
        AppDriver.settle();
        // The latest dialog is the sheet just opened, because each earlier sheet is dismissed
        // before this method returns.
        Dialog sheet = ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder(AppDriver.texts(sheet.getWindow().getDecorView()));
        // Only the first RecyclerView in the sheet is read; texts of rows not yet bound would be
        // missing without scrolling each into view.
        RecyclerView list = find(sheet.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.settle();
            texts.append(" | ").append(AppDriver.texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        // Dismissing the sheet keeps the next call from reading this dialog again.
        sheet.dismiss();
        AppDriver.settle();
        return texts.toString();
    }

    /**
     * Walks the view tree depth first, the view itself before its children, and returns the first
     * view of that type, or null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.repair_list);
    }

    @SuppressWarnings("unchecked")
    private static List<RepairList> rows(Fragment page) {
        // The adapter's data is typed with wildcards, so the list is cast through List<?> to the
        // row type.
        return (List<RepairList>) (List<?>) ((BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private static List<RepairFactoryList> shopRows(RepairFactoryListActivity shops) {
        return (List<RepairFactoryList>) (List<?>) shops.adapter.getData();
    }

    /** The row view at that position, scrolled into view. */
    private static View row(Fragment page, int position) {
        RecyclerView list = list(page);
        list.scrollToPosition(position);
        AppDriver.settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    /** The rows of a tab after pulling it to refresh. */
    private static List<RepairList> refreshed(RepairMangerActivity screen, int tab) {
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) screen.fragments.get(tab)).onRefresh();
        AppDriver.settle();
        return rows(screen.fragments.get(tab));
    }

    /** How many repairs the server holds for the user. */
    private static int count() throws Exception {
        String all = get("api/Repair/RepairList?PageIndex=1&pageSize=100&Status=0");
        // Counts occurrences of the quoted repairNo key: a body holding it 8 times splits into 9
        // pieces, giving 8.
        return all.split("\"repairNo\"").length - 1;
    }

    /** Asks the server as the logged-in user; returns the answer's text. */
    private static String get(String pathAndQuery) throws Exception {
        // Paths are given without a leading slash and appended directly to the base URL from the
        // system property.
        java.net.URLConnection connection = new URL(System.getProperty(ApiClient.API_URL_PROPERTY) + pathAndQuery).openConnection();
        // The token saved at login is sent as a header, so the server answers for the logged-in
        // user.
        connection.setRequestProperty("token", SPUtils.getInstance().getString("token"));
        try (InputStream in = connection.getInputStream()) {
            // The whole body is read and decoded as UTF-8 so the Chinese texts in it can be
            // compared.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
