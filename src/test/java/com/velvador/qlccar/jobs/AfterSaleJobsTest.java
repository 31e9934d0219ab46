/*
 * Drives the after-sales screens for lease orders through Robolectric against the stub server
 * running in the same process, with a logged-in customer set up before each test and the server
 * stopped afterwards. Most money figures are not written into the tests: the test sends the
 * server's own calcMoney or calcBreak request again with the values the screen used and compares
 * what is shown with that answer. Back-office approvals go through AppDriver.admin, and the stored
 * orders are read through OrderRoutes to check what a submission recorded. Helpers at the end find
 * views and list rows, hand picker results back to the screen that asked for them, and fire
 * NumberPicker listeners that setValue leaves silent.
 */
package com.velvador.qlccar.jobs;

import static com.velvador.qlccar.AppDriver.admin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvador.qlccar.AppDriver;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.listdetails.ListDetailsCale;
import com.velvador.qlccar.bean.order.LeaseTruckOrderList;
import com.velvador.qlccar.bean.replace.BreakCale;
import com.velvador.qlccar.bean.replace.ReplaceCarOrderListInfo;
import com.velvador.qlccar.ui.ChooseCityAndShopActivity;
import com.velvador.qlccar.ui.ChooseOrderVehicleNumActivity;
import com.velvador.qlccar.ui.LeaseOrderListActivity;
import com.velvador.qlccar.ui.detail.LeaseOrderDetailActivity;
import com.velvador.qlccar.ui.detail.ReplaceCarDetailActivity;
import com.velvador.qlccar.ui.truckManger.ApplyRenewActivity;
import com.velvador.qlccar.ui.truckManger.ApplyReplaceCarActivity;
import com.velvador.qlccar.ui.truckManger.ApplyReplaceNoPermissionActivity;
import com.velvador.qlccar.ui.truckManger.ApplyReturnCarActivity;
import com.velvador.qlccar.ui.truckManger.OtherPlaceReturnCarActivity;
import com.velvador.qlccar.ui.truckManger.ReplaceCarMangerActivity;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.OrderRoutes;
import server.StubServer;

/**
 * After-sales jobs of a lease order: renew, early return, return at another shop and replace car,
 * through the app's screens against the server started in this process.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobsTest {

    /**
     * The login in setUp and every OrderRoutes lookup use this number, so they all refer to the
     * same account.
     */
    private static final String TEL = "13800000001";

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        AppDriver.loggedIn(TEL);
    }

    @After
    public void tearDown() {
        // Runs after failed tests as well, so the server is stopped in every case.
        StubServer.stop();
    }

    @Test
    public void renewGetsTheServersCostAndIsShownInTheOrderDetail() throws Exception {
        LeaseOrderListActivity list = AppDriver.launch(LeaseOrderListActivity.class);
        // The fourth page of the lease list; its first row is the order used for the rest of this
        // test.
        Fragment toReturn = list.leaseFragment.fragments.get(3);
        LeaseTruckOrderList order = leaseRows(toReturn).get(0);
        // The row's own button, not the row itself, opens the renewal screen.
        row(toReturn, 0).findViewById(R.id.order_update).performClick();
        ApplyRenewActivity renew = (ApplyRenewActivity) AppDriver.next(list);
        assertTrue(AppDriver.texts(renew).contains("订单号：" + order.getOrderNo()));

        // A new end date one year on: the server computes its cost.
        renew.findViewById(R.id.choose_return_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // Uses turn rather than setValue so that the dialog's listener sees the year change to
        // next year.
        turn(year, Calendar.getInstance().get(Calendar.YEAR) + 1);
        clickText(picker.getWindow().getDecorView(), "确定");
        // priceDetails is set when the server's cost answer arrives, so the labels are not read
        // before it.
        AppDriver.await("the renewal cost", () -> renew.priceDetails != null);
        // The same request the screen made, sent again with the screen's own city, order and
        // dates, gives the expected figures without fixing them in the test; blockingFirst waits
        // for the answer.
        ListDetailsCale cost = ApiClient.getInstance().getApi()
                .calcMoney(renew.cityId, renew.orderId, renew.endTime, renew.chosenEndTime).blockingFirst().getResult();
        assertEquals("¥ " + cost.getRentMoney(), renew.truckTotalMoney.getText().toString());
        assertEquals("续租" + cost.getDays() + "天", renew.renewDays.getText().toString());

        // The no-deduction add-on, paid monthly, adds its full price.
        ((CheckBox) renew.findViewById(R.id.check_buy_help)).performClick();
        renew.findViewById(R.id.select_pay_type).performClick();
        Dialog payTypes = ShadowDialog.getLatestDialog();
        // Position 1 of the pay-type wheel is the option the next assertion expects as the monthly
        // choice.
        find(payTypes.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        payTypes.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("按月支付", renew.tv_pay_type.getText().toString());
        // With the add-on checked and paid monthly, the total is the server's rent plus its
        // no-deductible price.
        assertEquals("¥ " + (cost.getRentMoney() + cost.getNoDeductibleMoney()), renew.payTotalMoney.getText().toString());

        // Lets pending dialog work finish before the form is submitted.
        AppDriver.settle();
        renew.findViewById(R.id.form_submit).performClick();
        AppDriver.await("the renewal answer", () -> "申请成功！".equals(AppDriver.lastToast()));
        // A successful submission closes the renewal screen.
        assertTrue(renew.isFinishing());

        // The list row opens the detail screen, so the next activity is taken from the list.
        row(toReturn, 0).performClick();
        LeaseOrderDetailActivity detail = (LeaseOrderDetailActivity) AppDriver.next(list);
        JsonArray relets = OrderRoutes.leaseOrder(TEL, order.getOrderNo()).getAsJsonArray("reletList");
        // The new renewal is expected as the last entry of the order's reletList.
        JsonObject relet = relets.get(relets.size() - 1).getAsJsonObject();
        // The monthly choice made above is stored as pay type 2.
        assertEquals(2, relet.get("noDeductiblePayType").getAsInt());
        String texts = AppDriver.texts(detail);
        assertTrue(texts, texts.contains("续租单号：" + relet.get("reletNo").getAsString()));
        assertTrue(texts, texts.contains(renew.chosenEndTime));
        assertTrue(texts, texts.contains("待审核"));

        // The back office approves it: the order runs to the new end date.
        assertTrue(admin("admin/OrderRelet/Audit?reletNo=" + relet.get("reletNo").getAsString()).contains("已通过"));
        assertEquals(renew.chosenEndTime, OrderRoutes.leaseOrder(TEL, order.getOrderNo()).get("endTime").getAsString());
    }

    @Test
    public void renewWithoutANewEndDateSendsNothing() {
        LeaseTruckOrderList order = leaseRows(AppDriver.launch(LeaseOrderListActivity.class).leaseFragment.fragments.get(3)).get(0);
        // Counted first, so an unchanged size afterwards shows that no renewal was stored.
        int before = OrderRoutes.leaseOrder(TEL, order.getOrderNo()).getAsJsonArray("reletList").size();
        // Opened directly with the order's id extra, skipping the list, and no end date is ever
        // chosen.
        ApplyRenewActivity renew = AppDriver.launch(ApplyRenewActivity.class, new Intent().putExtra("id", order.getId()));
        renew.findViewById(R.id.form_submit).performClick();
        // Lets the toast appear before it is read.
        AppDriver.settle();
        assertEquals("请选择续租日期", AppDriver.lastToast());
        assertEquals(before, OrderRoutes.leaseOrder(TEL, order.getOrderNo()).getAsJsonArray("reletList").size());
    }

    @Test
    public void earlyReturnGetsTheServersBreakFeeAndRecordsTheApplication() throws Exception {
        LeaseOrderListActivity list = AppDriver.launch(LeaseOrderListActivity.class);
        Fragment toReturn = list.leaseFragment.fragments.get(3);
        LeaseTruckOrderList order = leaseRows(toReturn).get(0);
        // The return button of the same first row.
        row(toReturn, 0).findViewById(R.id.order_return).performClick();
        ApplyReturnCarActivity giveBack = (ApplyReturnCarActivity) AppDriver.next(list);
        assertTrue(AppDriver.texts(giveBack).contains(order.getVehicleNo()));

        giveBack.findViewById(R.id.choose_return_time).performClick();
        // The date dialog is confirmed as it opens, so the return time is whatever the dialog
        // proposes.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // breakDays stays empty until the server's fee arrives.
        AppDriver.await("the break fee", () -> giveBack.breakDays.getText().length() > 0);
        BreakCale fee = ApiClient.getInstance().getApi()
                .calcBreak(order.getOrderNo(), giveBack.selectedReturnTime).blockingFirst().getResult();
        // A positive fee keeps the equality checks below from passing on zeros.
        assertTrue(fee.getMoney() > 0);
        assertEquals("违约" + fee.getDays() + "天", giveBack.breakDays.getText().toString());
        assertEquals("¥ " + fee.getMoney(), giveBack.truckTotalMoney.getText().toString());

        giveBack.findViewById(R.id.form_submit).performClick();
        AppDriver.await("the application answer", () -> "申请成功！".equals(AppDriver.lastToast()));
        JsonObject breakInfo = OrderRoutes.leaseOrder(TEL, order.getOrderNo()).getAsJsonObject("breakInfo");
        assertEquals("待审核", breakInfo.get("statusName").getAsString());
        assertEquals(giveBack.selectedReturnTime, breakInfo.get("returnTime").getAsString());
        // The fee is a double, and 0.001 allows for rounding.
        assertEquals(fee.getMoney(), breakInfo.get("breakMoney").getAsDouble(), 0.001);

        // The back office approves it: the order waits for settlement from the return time on.
        assertTrue(admin("admin/OrderBreak/Audit?returnNo=" + breakInfo.get("returnNo").getAsString()).contains("已通过"));
        JsonObject approved = OrderRoutes.leaseOrder(TEL, order.getOrderNo());
        // After approval the order's status becomes 4 and its end time moves to the chosen return
        // time.
        assertEquals(4, approved.get("status").getAsInt());
        assertEquals(giveBack.selectedReturnTime, approved.get("endTime").getAsString());
    }

    @Test
    public void earlyReturnRefusedByTheServerShowsItsMessage() {
        LeaseOrderListActivity list = AppDriver.launch(LeaseOrderListActivity.class);
        LeaseTruckOrderList order = leaseRows(list.leaseFragment.fragments.get(3)).get(0);
        ApplyReturnCarActivity giveBack = AppDriver.launch(ApplyReturnCarActivity.class, new Intent().putExtra("id", order.getId()));
        // Sent without a return time (the screen does not check it).
        giveBack.findViewById(R.id.form_submit).performClick();
        // The message comes back from the server, so the wait covers the round trip.
        AppDriver.await("the refusal", () -> "请选择还车时间".equals(AppDriver.lastToast()));
        // On a refusal the screen stays open and no break application is stored.
        assertFalse(giveBack.isFinishing());
        assertFalse(OrderRoutes.leaseOrder(TEL, order.getOrderNo()).has("breakInfo"));
    }

    @Test
    public void returnAtAnotherShopRecordsItAndOpensTheOrderList() throws Exception {
        OtherPlaceReturnCarActivity screen = AppDriver.launch(OtherPlaceReturnCarActivity.class);
        screen.findViewById(R.id.real_choose_vehicle_num).performClick();
        pick(screen, picker -> clickText(picker.getWindow().getDecorView(), "沪A54321"));
        JsonObject order = vehicleOrder("沪A54321");
        // The time and fee fill in only after the server answers for the chosen vehicle.
        AppDriver.await("the return fee", () -> screen.appointmentReturnTime.getText().length() > 0);
        // The proposed return time is the order's current end time.
        assertEquals(order.get("endTime").getAsString(), screen.appointmentReturnTime.getText().toString());
        // The seed's base fee 300 plus a tenth of the deposit 5000.
        assertEquals("800.0", screen.otherPlaceReturnMoney.getText().toString());

        screen.findViewById(R.id.real_choose_return_car_shop).performClick();
        pick(screen, picker -> clickText(picker.getWindow().getDecorView(), "苏州店"));
        ((EditText) screen.findViewById(R.id.input_return_mark)).setText("在苏州卸货后还车");
        screen.findViewById(R.id.enter_submit_data).performClick();
        // The wait ends once the screen has recorded the start of its next activity.
        AppDriver.await("the order list", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LeaseOrderListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(order.get("isOtherShopReturn").getAsBoolean());
        assertEquals("苏州店", order.get("otherShopName").getAsString());
        assertEquals("在苏州卸货后还车", order.get("otherShopRemark").getAsString());

        // Asked again, the server refuses the order's info: there is no order to submit.
        OtherPlaceReturnCarActivity again = AppDriver.launch(OtherPlaceReturnCarActivity.class);
        again.findViewById(R.id.real_choose_vehicle_num).performClick();
        pick(again, picker -> clickText(picker.getWindow().getDecorView(), "沪A54321"));
        // Lets the server's answer for the order arrive before the shop is picked.
        AppDriver.settle();
        again.findViewById(R.id.real_choose_return_car_shop).performClick();
        pick(again, picker -> clickText(picker.getWindow().getDecorView(), "苏州店"));
        // Without order info the submit button stays disabled.
        assertFalse(again.enterSubmitData.isEnabled());
    }

    @Test
    public void replaceCarTabsListByStatusAndAnApplicationShowsWithItsDetail() throws Exception {
        ReplaceCarMangerActivity manager = AppDriver.launch(ReplaceCarMangerActivity.class);
        // Page 0 lists every status and holds the two seeded applications.
        assertEquals(2, replaceRows(manager.fragments.get(0)).size());
        // Expected row counts per page; index 0 repeats the all-statuses page checked above, and
        // each page from 1 to 5 may hold only rows whose status equals its index.
        int[] counts = {2, 0, 0, 0, 1, 1};
        for (int tab = 1; tab <= 5; tab++) {
            List<ReplaceCarOrderListInfo> rows = replaceRows(manager.fragments.get(tab));
            assertEquals("tab " + tab, counts[tab], rows.size());
            for (ReplaceCarOrderListInfo row : rows) {
                assertEquals(tab, row.getStatus());
            }
        }

        // The title button first checks the customer's vehicles with the server, then opens either
        // the application form or the no-permission notice (see the last test).
        manager.findViewById(R.id.right_title).performClick();
        AppDriver.await("the vehicle check", () -> shadowOf(manager).peekNextStartedActivity() != null);
        ApplyReplaceCarActivity apply = (ApplyReplaceCarActivity) AppDriver.next(manager);
        apply.findViewById(R.id.choose_vehicle_num).performClick();
        pick(apply, picker -> clickText(picker.getWindow().getDecorView(), "沪A54321"));
        // The order's driver is filled in as the contact.
        AppDriver.await("the order's driver", () -> apply.contactUserName.getText().length() > 0);
        // Compared with the driver on the server's order, not with a fixed name.
        assertEquals(vehicleOrder("沪A54321").get("driverName").getAsString(), apply.contactUserName.getText().toString());
        apply.findViewById(R.id.choose_replace_shop).performClick();
        pick(apply, picker -> clickText(picker.getWindow().getDecorView(), "苏州店"));
        apply.inputReplaceReason.setText("刹车异响");
        apply.findViewById(R.id.enter_submit_data).performClick();
        // The all-statuses page reloads after the submission; a third row means the new
        // application arrived.
        AppDriver.await("the new order in the list", () -> replaceRows(manager.fragments.get(0)).size() == 3);

        // The newest application is the first row.
        ReplaceCarOrderListInfo added = replaceRows(manager.fragments.get(0)).get(0);
        assertEquals("预约中", added.getStatusName());
        assertEquals("沪A54321", added.getOriginVehicleNo());
        AppDriver.await("the booked tab", () -> replaceRows(manager.fragments.get(1)).size() == 1);
        row(manager.fragments.get(0), 0).performClick();
        Activity detail = AppDriver.next(manager);
        assertTrue(detail instanceof ReplaceCarDetailActivity);
        String texts = AppDriver.texts(detail);
        assertTrue(texts, texts.contains("订单号：" + added.getOrderNo()));
        assertTrue(texts, texts.contains("苏州店"));
        assertTrue(texts, texts.contains("刹车异响"));

        // The back office assigns a new vehicle: the order moves to the to-be-replaced tab.
        admin("admin/OrderReplace/Status?id=" + added.getId() + "&status=2&newVehicleNo=" + java.net.URLEncoder.encode("沪A77665", "UTF-8"));
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) manager.fragments.get(2)).onRefresh();
        AppDriver.await("the to-be-replaced tab", () -> replaceRows(manager.fragments.get(2)).size() == 1);
        assertEquals("沪A77665", replaceRows(manager.fragments.get(2)).get(0).getNewVehicleNo());
        // An empty string from AppDriver.cover is what a list showing rows gives here, unlike the
        // empty-state text awaited on the booked page next.
        assertEquals("", AppDriver.cover(list(manager.fragments.get(2))));
        // The booked tab, pulled to refresh, has nothing left: the empty state covers the row that moved.
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) manager.fragments.get(1)).onRefresh();
        AppDriver.await("the booked tab's empty state", () -> "暂无数据".equals(AppDriver.cover(list(manager.fragments.get(1)))));

        // A second application for the same vehicle is refused with the server's message.
        ApplyReplaceCarActivity again = AppDriver.launch(ApplyReplaceCarActivity.class);
        again.findViewById(R.id.choose_vehicle_num).performClick();
        pick(again, picker -> clickText(picker.getWindow().getDecorView(), "沪A54321"));
        again.findViewById(R.id.choose_replace_shop).performClick();
        pick(again, picker -> clickText(picker.getWindow().getDecorView(), "上海店"));
        again.inputReplaceReason.setText("仍有异响");
        // Waits until the driver has been filled in and the submit button is enabled with every
        // field set.
        AppDriver.await("the order's driver", () -> again.enterSubmitData.isEnabled());
        again.findViewById(R.id.enter_submit_data).performClick();
        // The refusal comes as a dialog, so the wait looks for the server's message in the latest
        // dialog's text.
        AppDriver.await("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该车辆已有未完成的替换申请"));
    }

    @Test
    public void replaceCarNeedsAllFieldsAndAVehicle() throws Exception {
        ApplyReplaceCarActivity apply = AppDriver.launch(ApplyReplaceCarActivity.class);
        apply.inputReplaceReason.setText("刹车异响");
        apply.contactUserName.setText("张伟");
        apply.inputContactPhone.setText(TEL);
        // No vehicle and no shop: the submit stays off and nothing is sent.
        assertFalse(apply.enterSubmitData.isEnabled());
        // Clicked anyway; after settle the all-statuses page still holding two rows shows that
        // nothing was sent.
        apply.findViewById(R.id.enter_submit_data).performClick();
        AppDriver.settle();
        ReplaceCarMangerActivity manager = AppDriver.launch(ReplaceCarMangerActivity.class);
        assertEquals(2, replaceRows(manager.fragments.get(0)).size());

        // Without a vehicle on lease, applying opens the no-permission notice.
        for (JsonObject order : OrderRoutes.leaseOrders(TEL)) {
            // Each order with status 3 is taken back through the back office, leaving the customer
            // no vehicle on lease.
            if (order.get("status").getAsInt() == 3) {
                admin("admin/Order/TakeBack?orderNo=" + order.get("orderNo").getAsString());
            }
        }
        manager.findViewById(R.id.right_title).performClick();
        AppDriver.await("the vehicle check", () -> shadowOf(manager).peekNextStartedActivity() != null);
        assertEquals(ApplyReplaceNoPermissionActivity.class.getName(),
                shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------------------------------

    /** The customer's lease order of the vehicle with that plate, as the server holds it. */
    private static JsonObject vehicleOrder(String vehicleNo) {
        for (JsonObject order : OrderRoutes.leaseOrders(TEL)) {
            if (vehicleNo.equals(order.get("vehicleNo").getAsString())) {
                return order;
            }
        }
        // Fails the test when the customer has no order for that plate.
        throw new AssertionError("no order of " + vehicleNo);
    }

    /**
     * Opens the picker the screen started last, lets {@code choose} pick in it, and hands the
     * picker's answer back to the screen.
     */
    private static void pick(Activity screen, Consumer<Activity> choose) {
        // Peeked before next so that the same request intent can be handed back with the result
        // below.
        Intent request = shadowOf(screen).peekNextStartedActivity();
        assertNotNull(request);
        Activity picker;
        try {
            picker = AppDriver.next(screen);
        } catch (Exception e) {
            // Wrapped so that the helper declares no checked exception.
            throw new AssertionError(e);
        }
        // Only the vehicle picker and the city-and-shop picker are expected to answer here.
        assertTrue(picker instanceof ChooseOrderVehicleNumActivity || picker instanceof ChooseCityAndShopActivity);
        choose.accept(picker);
        // The choice must have closed the picker, which is when its result is set.
        assertTrue(picker.isFinishing());
        // Passes the picker's result code and data to the screen's onActivityResult, as the system
        // would.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.settle();
    }

    /** Clicks the view showing exactly that text, or the nearest clickable view around it. */
    private static void clickText(View root, String text) {
        TextView found = findText(root, text);
        assertNotNull("no \"" + text + "\" on screen: " + AppDriver.texts(root), found);
        View view = found;
        // Climbs from the text to the first ancestor that has a click listener; if none has one,
        // the root of the tree is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.settle();
    }

    private static TextView findText(View view, String text) {
        // Text must match exactly; the search is depth-first in child order, so the first match
        // wins when a text appears twice.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns a wheel to the value as a finger would: the wheel tells its listener. */
    private static void turn(NumberPicker wheel, int value) throws Exception {
        int old = wheel.getValue();
        // NumberPicker.setValue does not notify the OnValueChangeListener, so the listener is read
        // from the framework's private field and called with the old and new values; with no
        // listener set this throws NullPointerException.
        wheel.setValue(value);
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) listener.get(wheel)).onValueChange(wheel, old, value);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The root itself counts; the first match in depth-first order is returned, or null when
        // none is found.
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

    private static RecyclerView list(Fragment page) {
        // The page's first RecyclerView; the fragment's view must already exist.
        return find(page.getView(), RecyclerView.class);
    }

    @SuppressWarnings("unchecked")
    private static List<LeaseTruckOrderList> leaseRows(Fragment page) {
        // The adapter's data list is cast through List<?> to the row type; a page holding another
        // bean type fails only when an element is used.
        return (List<LeaseTruckOrderList>) (List<?>) ((BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private static List<ReplaceCarOrderListInfo> replaceRows(Fragment page) {
        return (List<ReplaceCarOrderListInfo>) (List<?>) ((BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData();
    }

    /** The row view at that position, scrolled into view. */
    private static View row(Fragment page, int position) {
        RecyclerView list = list(page);
        // Scrolling and then settling makes the RecyclerView lay out the row, since a holder
        // exists only for rows that are shown.
        list.scrollToPosition(position);
        AppDriver.settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }
}
