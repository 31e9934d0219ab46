/*
 * Drives the invoice, delivery-address and oil-discount screens as a user would, against the local
 * server that setUp starts for a customer already logged in. Each test launches activities through
 * AppDriver, taps views or calls the screens' handlers directly, waits on adapter data, and then
 * checks both the shown text and the server's state. Screens opened for a result are caught with
 * forResult and answered with handBack, because Robolectric does not pass results between
 * activities by itself, so every child screen is bracketed by that pair. The helper admin calls
 * server routes with the token the app saved, so those reads and back-office steps act for the
 * same customer. Each test leaves server state for its own later steps, and tearDown stops the
 * server after every test.
 */
package com.velvador.qlccar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;

import com.blankj.utilcode.util.SPUtils;
import com.velvador.qlccar.AppDriver;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseActivity;
import com.velvador.qlccar.bean.OilDiscount;
import com.velvador.qlccar.bean.mine.InvoiceChooseBillList;
import com.velvador.qlccar.ui.LoginActivity;
import com.velvador.qlccar.ui.OilDiscountActivity;
import com.velvador.qlccar.ui.OilDiscountDetailsActivity;
import com.velvador.qlccar.ui.OilPayActivity;
import com.velvador.qlccar.ui.fragment.manger.OilListFragment;
import com.velvador.qlccar.ui.fragment.manger.OilMineFragment;
import com.velvador.qlccar.ui.truckManger.AddNewAddressActivity;
import com.velvador.qlccar.ui.truckManger.ApplyInvoiceActivity;
import com.velvador.qlccar.ui.truckManger.ChooseInvoiceBillActivity;
import com.velvador.qlccar.ui.truckManger.EditAddressActivity;
import com.velvador.qlccar.ui.truckManger.InvoiceDetailActivity;
import com.velvador.qlccar.ui.truckManger.InvoiceMangerActivity;
import com.velvador.qlccar.ui.truckManger.MyAddressActivity;
import com.velvador.qlccar.ui.truckManger.SupplementInvoiceTitleActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * Invoices, delivery addresses and oil discounts, through the app's screens against the server
 * replacement. The seeded customer 13800000001 (张伟) has paid lease bills of its own and one of
 * the company 杭州顺达物流有限公司, one issued invoice, one delivery address and two oil orders;
 * the stations are around the stand-in location (People's Square, Shanghai).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class InvoiceAndOilJobsTest {

    private static final String TEL = "13800000001";
    private static final String COMPANY = "杭州顺达物流有限公司";

    @Before
    public void setUp() throws Exception {
        // The server has to be up before loggedIn, whose token the screens and admin later send.
        AppDriver.startServer();
        AppDriver.loggedIn(TEL);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void invoiceAppliedOverChosenBillsShowsInTheListAndItsDetail() throws Exception {
        InvoiceMangerActivity manager = AppDriver.launch(InvoiceMangerActivity.class);
        // The list starts with the one seeded invoice, so a count of 2 later means exactly one new
        // application arrived.
        AppDriver.await("the invoices", () -> manager.listAdapter.getData().size() == 1);
        assertTrue(AppDriver.texts(manager).contains("已开票"));

        manager.findViewById(R.id.formSubmit).performClick();
        // The application screen is launched from the manager's own recorded intent, so its result
        // can be handed back to the manager at the end.
        ShadowActivity.IntentForResult toApply = forResult(manager, ApplyInvoiceActivity.class);
        ApplyInvoiceActivity apply = AppDriver.launch(ApplyInvoiceActivity.class, toApply.intent);
        List<InvoiceChooseBillList> chosen = chooseBills(apply, "张伟", 2);
        // The sum is kept as a double, so the two screens format it differently: the application
        // shows Java's default double text after "¥ ", while the list at the next check shows it
        // with two decimals through %.2f.
        double total = Double.parseDouble(chosen.get(0).getMoney()) + Double.parseDouble(chosen.get(1).getMoney());
        AppDriver.await("the chosen bills", () -> apply.billAdapter.getData().size() == 2);
        assertEquals("¥ " + total, apply.invoiceMoney.getText().toString());
        assertEquals("张伟", apply.invoiceTitle.getText().toString());
        assertEquals("普通发票", apply.invoiceType.getText().toString());
        // Submit stays disabled with bills chosen but no address; choosing address row 0 is what
        // enables it.
        assertFalse(apply.enterSubmitData.isEnabled());

        chooseAddress(apply, 0);
        assertEquals("川沙路100号青蓝物流园", apply.userAddress.getText().toString());
        assertTrue(apply.enterSubmitData.isEnabled());
        apply.editTextMark.setText("运费发票");
        apply.enterSubmitData.performClick();
        // Submitting finishes the application screen once the server answers, so the wait ends
        // there before the result is handed back.
        AppDriver.await("the application to be sent", apply::isFinishing);
        handBack(manager, toApply, apply);

        AppDriver.await("the new invoice", () -> manager.listAdapter.getData().size() == 2);
        String list = AppDriver.texts(manager);
        assertTrue(list, list.contains("申请中") && list.contains("运费发票") && list.contains(String.format("¥ %.2f", total)));
        // The handler is called directly with a null view, so only the adapter and position
        // matter; row 0 is the newest application.
        manager.onItemClick(manager.listAdapter, null, 0);
        InvoiceDetailActivity detail = (InvoiceDetailActivity) AppDriver.next(manager);
        AppDriver.await("the invoice detail", () -> detail.billInfoAdapter.getData().size() == 2);
        String shown = AppDriver.texts(detail);
        for (InvoiceChooseBillList bill : chosen) {
            assertTrue(shown, shown.contains(bill.getBillNo()));
        }
        assertTrue(shown, shown.contains("上海市上海市浦东新区川沙路100号青蓝物流园") && shown.contains("普通发票"));
        // The invoiced bills can be chosen no more; the back office's issue shows in the list.
        assertFalse(admin("api/Bill/GetInvoiceBillList").contains(chosen.get(0).getBillNo()));
        // Issuing the id of row 0 and then opening a fresh manager screen shows whether the list
        // reflects the back office's change on reload.
        admin("admin/Invoice/Issue?phone=" + TEL + "&id=" + manager.listAdapter.getData().get(0).getId());
        InvoiceMangerActivity again = AppDriver.launch(InvoiceMangerActivity.class);
        AppDriver.await("the issued invoice", () -> again.listAdapter.getData().size() == 2
                && "已开票".equals(again.listAdapter.getData().get(0).getStatusName()));
    }

    @Test
    public void billsOfDifferentPartiesAreRefusedTogetherAndNoBillChosenIsAsked() throws Exception {
        ApplyInvoiceActivity apply = AppDriver.launch(ApplyInvoiceActivity.class);
        // The chooser is opened without any bills chosen first, so its first confirm has nothing
        // selected.
        apply.findViewById(R.id.choose_order_bill).performClick();
        ShadowActivity.IntentForResult toChoose = forResult(apply, ChooseInvoiceBillActivity.class);
        ChooseInvoiceBillActivity choose = AppDriver.launch(ChooseInvoiceBillActivity.class, toChoose.intent);
        AppDriver.await("the bills", () -> choose.chooseBillAdapter.getData().size() > 1);
        assertContent(choose);

        choose.rightTitle.performClick();
        // With nothing tapped, confirming gives a toast and keeps the chooser open.
        assertEquals("请选择账单！", AppDriver.lastToast());
        tapBill(choose, COMPANY);
        tapBill(choose, "张伟");
        choose.rightTitle.performClick();
        // One bill of the company and one of the customer make a mixed choice, which opens a
        // refusal dialog instead of returning a result.
        assertTrue(dialogText().startsWith("您选择的发票抬头不一致,不能合并开票！"));
        assertFalse(choose.isFinishing());
    }

    @Test
    public void companyInvoiceTitleIsCompletedFromTheApplicationAndAnUnchosenTypeIsRefused() throws Exception {
        // The customer must belong to the company before the application will take the company's
        // bill and title.
        joinCompany();
        ApplyInvoiceActivity apply = AppDriver.launch(ApplyInvoiceActivity.class);
        chooseBills(apply, COMPANY, 1);
        // The title choice only becomes enabled once the application has loaded the company's
        // title for the chosen bill.
        AppDriver.await("the company's title", () -> apply.chooseInvoiceTitle.isEnabled());
        assertEquals(COMPANY, apply.invoiceTitle.getText().toString());
        assertTrue(apply.chooseInvoiceType.isEnabled());

        chooseAddress(apply, 0);
        apply.enterSubmitData.performClick();
        // A company title with no invoice type chosen is refused through a dialog, and the screen
        // stays open.
        AppDriver.await("the refusal", () -> dialogText().contains("请选择发票类型"));
        assertFalse(apply.isFinishing());

        apply.findViewById(R.id.choose_invoice_title).performClick();
        ShadowActivity.IntentForResult toTitle = forResult(apply, SupplementInvoiceTitleActivity.class);
        SupplementInvoiceTitleActivity title = AppDriver.launch(SupplementInvoiceTitleActivity.class, toTitle.intent);
        assertContent(title);
        assertEquals(COMPANY, title.companyNameTv.getText().toString());
        title.companyRegisterPhoneEdit.setText("13912345678");
        title.companyRegisterBankNameEdit.setText("招商银行杭州分行");
        title.companyRegisterBankNumEdit.setText("6214850212345678");
        title.enterSubmitData.performClick();
        // With the register address left empty the save is refused by a toast before any request
        // is made.
        assertEquals("请输入企业注册地址！", AppDriver.lastToast());
        // Letting pending work settle before reading the server shows that the refused save
        // changed nothing there.
        AppDriver.settle();
        assertFalse(StubServer.state().customers.get(TEL).get("isCompletedTT").getAsBoolean());

        title.companyRegisterAddressEdit.setText("杭州市西湖区文三路90号");
        title.enterSubmitData.performClick();
        AppDriver.await("the title to be saved", () -> dialogText().contains("保存成功"));
        assertTrue(StubServer.state().customers.get(TEL).get("isCompletedTT").getAsBoolean());
        // The title screen closes only after the main looper's clock moves on, so the two seconds
        // are advanced by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(title.isFinishing());
        assertContent(title);
    }

    @Test
    public void deliveryAddressAddedAndEditedWithTheRegionPickers() throws Exception {
        MyAddressActivity addresses = AppDriver.launch(MyAddressActivity.class);
        // One address is seeded, so a count of 2 later means exactly one was added.
        AppDriver.await("the addresses", () -> addresses.adapter.getData().size() == 1);
        assertContent(addresses);

        addresses.rightTitle.performClick();
        ShadowActivity.IntentForResult toAdd = forResult(addresses, AddNewAddressActivity.class);
        AddNewAddressActivity add = AppDriver.launch(AddNewAddressActivity.class, toAdd.intent);
        add.receiveUserPhone.setText("13611112222");
        add.addressDetail.setText("漕溪北路88号仓库");
        add.findViewById(R.id.linear_choose_address).performClick();
        // Each number is a row position in the successive province, city and district dialogs.
        pickRegion(1, 0, 1);
        assertEquals("上海市上海市徐汇区", add.provinces.getText().toString());
        add.rightTitle.performClick();
        // Validation runs in field order, so the empty recipient name is reported before the
        // detail length.
        assertEquals("请输入收件人姓名", AppDriver.lastToast());
        add.receiveUserName.setText("李四");
        add.addressDetail.setText("漕溪");
        add.rightTitle.performClick();
        // A detail of only two characters is below the five-character minimum the toast names.
        assertEquals("至少5个字，无需重复填写省市区!", AppDriver.lastToast());
        AppDriver.settle();
        // Neither refused save reached the server: the server still holds one address.
        assertEquals(1, addressCount());

        add.addressDetail.setText("漕溪北路88号仓库");
        add.rightTitle.performClick();
        AppDriver.await("the address to be saved", () -> dialogText().contains("保存成功"));
        assertEquals(2, addressCount());
        // As with the title screen, the add screen closes only after the clock moves past its
        // success dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        handBack(addresses, toAdd, add);
        AppDriver.await("the new address", () -> addresses.adapter.getData().size() == 2);
        assertTrue(AppDriver.texts(addresses).contains("漕溪北路88号仓库"));

        // Row 1 is the address just added; the child-click handler is called directly to open the
        // edit screen.
        addresses.onItemChildClick(addresses.adapter, null, 1);
        ShadowActivity.IntentForResult toEdit = forResult(addresses, EditAddressActivity.class);
        EditAddressActivity edit = AppDriver.launch(EditAddressActivity.class, toEdit.intent);
        // The edit screen fills its fields from the server, so the wait ends when the saved name
        // appears.
        AppDriver.await("the address", () -> "李四".contentEquals(edit.receiveUserName.getText()));
        assertEquals("上海市上海市徐汇区", edit.provinces.getText().toString());
        edit.findViewById(R.id.linear_choose_address).performClick();
        pickRegion(2, 0, 1);
        edit.addressDetail.setText("文三路90号二楼");
        edit.rightTitle.performClick();
        AppDriver.await("the edit to be saved", () -> dialogText().contains("保存成功"));
        // The edited address is read back from the server by id 2, the id of the row added above.
        assertTrue(admin("api/DeliveryAddress/Get?id=2").contains("文三路90号二楼"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        handBack(addresses, toEdit, edit);
        AppDriver.await("the edited address", () -> AppDriver.texts(addresses).contains("文三路90号二楼"));
        assertTrue(admin("api/DeliveryAddress/Get?id=2").contains("\"districtName\":\"西湖区\""));
    }

    @Test
    public void oilStationsNearbySortAndFilterAndTheDetailGivesThePayPage() throws Exception {
        // Location permissions are granted before the screen starts, so it does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        OilDiscountActivity screen = AppDriver.launch(OilDiscountActivity.class);
        OilListFragment list = (OilListFragment) screen.fragments.get(0);
        AppDriver.await("the stations", () -> list.oilAdapter.getData().size() > 0);
        // The default order of the nearby stations, before any sort or filter.
        assertEquals("[G001, G003, G002]", gasIds(list));

        GridView sort = list.sortGrid;
        // Grid cell 1 reorders the list; the wait ends when the new order appears.
        sort.performItemClick(sort.getChildAt(1), 1, 1);
        AppDriver.await("the stations by price", () -> "[G002, G001, G003]".equals(gasIds(list)));
        // The grade grid of the first drop-down menu is looked up by a literal view id.
        AdapterView<?> gasGrades = list.menuViews.get(0).findViewById(2131297098);
        gasGrades.performItemClick(null, 0, 0);
        // Grade position 0 is refused with a toast, and the next line shows the list is emptied
        // rather than left as it was.
        AppDriver.await("the 90 refusal", () -> "不支持的油号".equals(AppDriver.lastToast()));
        assertEquals("[]", gasIds(list));
        // Grade position 2 narrows the list to two stations.
        gasGrades.performItemClick(null, 2, 2);
        AppDriver.await("the 95 stations", () -> "[G003, G001]".equals(gasIds(list)));

        // Row 0 of the filtered list is the first station of that list, and its detail offers two
        // grades.
        list.onItemClick(list.oilAdapter, null, 0);
        OilDiscountDetailsActivity detail = (OilDiscountDetailsActivity) AppDriver.next(screen);
        AppDriver.await("the station", () -> detail.numAdapter.getData().size() == 2);
        assertContent(detail);
        assertEquals("壳牌张杨路加油站", detail.oilStationName.getText().toString());
        assertEquals("¥  6.95", detail.oilDiscountQlcPrice.getText().toString());
        detail.findViewById(R.id.submit_oil).performClick();
        // The pay step checks the grade first, then the gun, so each tap here meets the next
        // missing choice.
        assertEquals("请选择油号！", AppDriver.lastToast());

        tapRow(detail.oilNum, 1);
        assertEquals("比国标价降¥  0.72", detail.oilDiscountGbReduce.getText().toString());
        detail.findViewById(R.id.submit_oil).performClick();
        assertEquals("请选择加油枪号！", AppDriver.lastToast());
        tapRow(detail.oilGunNum, 0);
        detail.findViewById(R.id.submit_oil).performClick();
        // A valid grade and gun make the detail start the pay page, whose address comes from the
        // server.
        AppDriver.await("the pay page", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OilPayActivity.class.getName(), toPay.getComponent().getClassName());
        String page = toPay.getStringExtra("payAddress");
        assertTrue(page, page.contains("oil/pay?orderNo="));
        AppDriver.launch(OilPayActivity.class, toPay);
        // The page address is cut from "oil/pay" onward and reused as a server route; for example
        // "…/oil/pay?orderNo=A1" becomes "oil/pay?orderNo=A1", which admin reads back as the
        // order.
        String order = admin(page.substring(page.indexOf("oil/pay")));
        assertTrue(order, order.contains("\"gasName\":\"壳牌张杨路加油站\"") && order.contains("\"oilNo\":\"95\""));
    }

    @Test
    public void oilOrdersShowInAllPaidAndRefundedTabs() throws Exception {
        // An order is created straight through the API, without any screen, and its result is the
        // pay page address.
        String payPage = (String) ApiClient.getInstance().getApi().payOil("G001", TEL, "2").blockingFirst().getResult();
        // The offset 8 is the length of "orderNo=", so the substring is the order number that
        // follows it; the back office then marks it paid at 345.
        admin("admin/Oil/Paid?orderNo=" + payPage.substring(payPage.indexOf("orderNo=") + 8) + "&amount=345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        OilDiscountActivity screen = AppDriver.launch(OilDiscountActivity.class);
        OilMineFragment mine = (OilMineFragment) screen.fragments.get(1);
        // Three orders: the two seeded ones plus the one just paid.
        AppDriver.await("all orders", () -> mine.allOrderFragment.orderAdapter.getData().size() == 3);
        String all = AppDriver.texts(mine.allOrderFragment.getView());
        assertTrue(all, all.contains("已支付") && all.contains("已退款") && all.contains("¥ 345.00") && all.contains("50.00L"));

        mine.realPaidOrder.performClick();
        // The paid tab's fragment exists only after its tab is tapped, so the wait checks for null
        // before reading it.
        AppDriver.await("paid orders", () -> mine.paidOrderFragment != null
                && mine.paidOrderFragment.orderAdapter.getData().size() == 2);
        assertFalse(AppDriver.texts(mine.paidOrderFragment.getView()).contains("已退款"));
        mine.realRefundOrder.performClick();
        // The refunded tab holds only the seeded refunded order.
        AppDriver.await("refunded orders", () -> mine.refundOrderFragment != null
                && mine.refundOrderFragment.orderAdapter.getData().size() == 1);
        String refunded = AppDriver.texts(mine.refundOrderFragment.getView());
        assertTrue(refunded, refunded.contains("中石油漕溪北路加油站") && refunded.contains("已退款"));
    }

    @Test
    public void anExpiredTokenGoesToLogin() {
        // An unknown token makes the first request fail authorisation, which is what sends the
        // screen to login.
        SPUtils.getInstance().put("token", "expired");
        InvoiceMangerActivity manager = AppDriver.launch(InvoiceMangerActivity.class);
        AppDriver.await("the login screen", () -> shadowOf(manager).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
        // Going to login also clears the saved token to an empty string and finishes the screen it
        // left.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertTrue(manager.isFinishing());
    }

    /** Opens the bill chooser from the application, taps the first {@code count} bills of that party and hands them back. */
    private static List<InvoiceChooseBillList> chooseBills(ApplyInvoiceActivity apply, String party, int count) {
        apply.findViewById(R.id.choose_order_bill).performClick();
        ShadowActivity.IntentForResult toChoose = forResult(apply, ChooseInvoiceBillActivity.class);
        ChooseInvoiceBillActivity choose = AppDriver.launch(ChooseInvoiceBillActivity.class, toChoose.intent);
        // At least one bill must be loaded before tapBill scans the rows.
        AppDriver.await("the bills", () -> choose.chooseBillAdapter.getData().size() > 0);
        List<InvoiceChooseBillList> chosen = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            chosen.add(tapBill(choose, party));
        }
        choose.rightTitle.performClick();
        // A valid choice makes the chooser finish itself; handBack would fail otherwise.
        assertTrue(choose.isFinishing());
        handBack(apply, toChoose, choose);
        return chosen;
    }

    /** Taps the next unchosen bill of that party. */
    private static InvoiceChooseBillList tapBill(ChooseInvoiceBillActivity choose, String party) {
        List<InvoiceChooseBillList> bills = choose.chooseBillAdapter.getData();
        for (int i = 0; i < bills.size(); i++) {
            // Skipping rows already selected lets repeated calls pick successive bills of the same
            // party, as chooseBills does; if none is left the call fails the test.
            if (party.equals(bills.get(i).getPartyBName()) && !bills.get(i).isSelect()) {
                tapRow(choose.chooseBillList, i);
                return bills.get(i);
            }
        }
        throw new AssertionError("no bill of " + party);
    }

    /** Opens the addresses in choose mode from the application and taps the row. */
    private static void chooseAddress(ApplyInvoiceActivity apply, int row) {
        apply.findViewById(R.id.choose_user_address).performClick();
        ShadowActivity.IntentForResult toAddresses = forResult(apply, MyAddressActivity.class);
        MyAddressActivity addresses = AppDriver.launch(MyAddressActivity.class, toAddresses.intent);
        // The list must hold more rows than the row index before that row can be tapped.
        AppDriver.await("the addresses", () -> addresses.adapter.getData().size() > row);
        tapRow(addresses.addressList, row);
        handBack(apply, toAddresses, addresses);
    }

    /** Picks province, city and district by position in the region picker's lists. */
    private static void pickRegion(int province, int city, int district) {
        for (int position : new int[] {province, city, district}) {
            // Each tap opens the next level's dialog, so the latest alert dialog is taken again on
            // every pass.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull(dialog);
            shadowOf(dialog).clickOnItem(position);
            // Idling the main looper after each tap lets the next dialog appear before the loop
            // looks for it.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen the activity started for a result last, checked to be of that class. */
    private static ShadowActivity.IntentForResult forResult(Activity from, Class<? extends Activity> screen) {
        // This consumes the most recent start-for-result and fails the test if nothing was started
        // or it was another screen.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing opened from " + from.getClass().getSimpleName(), started);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // Clearing the queue means the next forResult or next lookup sees only what is started
        // after this point.
        shadowOf(from).clearNextStartedActivities();
        return started;
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void handBack(Activity to, ShadowActivity.IntentForResult started, Activity from) {
        assertTrue(from.getClass().getSimpleName() + " did not finish", from.isFinishing());
        // Robolectric matches the recorded intent to its request code and delivers the child's
        // result code and data to the starter's onActivityResult.
        shadowOf(to).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppDriver.settle();
    }

    private static void tapRow(RecyclerView list, int position) {
        // A fixed width and a height of up to 20000 pixels lets every row get a view holder;
        // findViewHolderForAdapterPosition returns null for a row that was never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String gasIds(OilListFragment list) {
        List<String> ids = new ArrayList<>();
        // Station ids are joined in list order, so an empty list gives "[]" and two stations give
        // "[G003, G001]".
        for (OilDiscount station : list.oilAdapter.getData()) {
            ids.add(station.getGasId());
        }
        return ids.toString();
    }

    /** The screen shows its content (not the loading state) once the server has answered. */
    private static void assertContent(BaseActivity screen) {
        AppDriver.settle();
        assertNotNull(screen.dialog);
        // The page state is checked only after settle, since it holds the loading state while a
        // request is still pending.
        assertEquals("page state", 2, screen.dialog.status);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog shown this gives an empty string, so waits on dialog text keep polling
        // instead of failing.
        return dialog == null ? "" : AppDriver.texts(dialog.getWindow().getDecorView());
    }

    private static int addressCount() {
        String list = admin("api/DeliveryAddress/List");
        // Each address in the server's list carries one "mobileNo" key, so splitting on it gives
        // one more piece than there are addresses; for example two addresses give three pieces and
        // a count of 2.
        return list.split("\"mobileNo\"").length - 1;
    }

    /** The customer joins the seeded company, and the back office approves. */
    private static void joinCompany() {
        ApiClient.getInstance().getApi().joinEnterprise("1").blockingFirst();
        // Joining alone only asks; the audit route approves the request so the customer belongs to
        // the company.
        admin("admin/Interprise/Audit?tel=" + TEL + "&pass=true");
    }

    /** Calls a route of the server with the customer's token; returns the answer's text. */
    private static String admin(String pathAndQuery) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                    new URL(System.getProperty(ApiClient.API_URL_PROPERTY) + pathAndQuery).openConnection();
            // The token the app saved at login is sent, so routes answer for that customer; after
            // the expired-token test it would be empty.
            connection.setRequestProperty("token", SPUtils.getInstance().getString("token"));
            try (InputStream in = connection.getInputStream()) {
                String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // Every call must come back with success true, so a refused back-office step fails
                // the test here.
                assertTrue(answer, answer.contains("\"success\":true"));
                return answer;
            }
        } catch (java.io.IOException e) {
            // Connection errors become assertion failures, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
