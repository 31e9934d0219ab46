/*
 * Walks the lease and buy flows that Home opens, launching each list or detail screen with the
 * extras Home would pass and driving it against the local server started before every test. Lease
 * tests pick dates through the pickers' value listeners, read the computed costs and book an
 * order; buy tests narrow the HGC list through its drop-down grids and the "more" panel, then
 * order from the detail. Orders are checked both in the static order maps of VehicleRoutes, keyed
 * by the customer's phone, and on the order list reached from the success screen. The remaining
 * tests check that bad dates, and a price changed on the server after loading, are refused before
 * any order is stored.
 */
package com.velvador.qlccar.jobs;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.main.HGCVehicleList;
import com.velvador.qlccar.ui.LeaseOrderListActivity;
import com.velvador.qlccar.ui.SubscribeLeaseTruckSuccessActivity;
import com.velvador.qlccar.ui.TruckHgcListActivity;
import com.velvador.qlccar.ui.TruckHgcVehicleDetailActivity;
import com.velvador.qlccar.ui.TruckLeaseListActivity;
import com.velvador.qlccar.ui.TruckLeaseVehicleDetailActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.network.ApiClient;
import server.StubServer;
import server.VehicleRoutes;

/**
 * Leasing a truck (the shop's vehicle types, the detail, dates, cost and booking) and buying one
 * (the HGC list and its filters, the detail and the order), from the screens that Home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaseAndBuyJobsTest {

    private static final String TEL = "13800000001";
    /** Shanghai, shop 17: lease types 101 and 102, HGC vehicles 201 to 204 (seed.json "vehicles"). */
    private static final int SHOP = 17;
    /**
     * Passed as the city extra: a number to the lease list and its decimal text to the HGC list.
     */
    private static final int CITY = 310100;
    /** The page state of a screen showing its content. */
    private static final int CONTENT = 2;

    @Before
    public void start() throws Exception {
        startServer();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void leaseListShowsTheShopsTypesWithPricesAndOpensTheDetail() throws Exception {
        loggedIn(TEL);
        TruckLeaseListActivity list = launch(TruckLeaseListActivity.class, leaseListIntent());
        // The shop offers two lease types, so a third type from elsewhere must not appear.
        await("the shop's vehicle types", () -> list.adapter.getData().size() == 2);
        String rows = texts(list.leaseTruckList);
        assertTrue(rows, rows.contains("江铃顺达 4.2米厢式") && rows.contains("¥ 4600.00"));
        assertTrue(rows, rows.contains("福田欧马可 5.2米厢式") && rows.contains("¥ 6700.00"));
        assertFalse(rows, rows.contains("东风凯普特"));

        // Row 1 is laid out by row before it is tapped, and its detail must show the second type's
        // shop and deposit.
        row(list.leaseTruckList, 1).performClick();
        TruckLeaseVehicleDetailActivity detail = (TruckLeaseVehicleDetailActivity) next(list);
        await("the detail", () -> detail.truckDetail != null);
        assertEquals("福田欧马可 5.2米厢式", detail.truckName.getText().toString());
        assertEquals("上海店", detail.shopName.getText().toString());
        assertEquals("¥ 8000.00", detail.depositMoney.getText().toString());
        assertEquals(CONTENT, detail.dialog.status);

        // Tapping the total price opens a dialog listing the day and month prices of the vehicle
        // and its extras.
        detail.findViewById(R.id.total_price).performClick();
        String prices = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(prices, prices.contains("¥ 380.00/日") && prices.contains("¥ 7600.00/月") && prices.contains("¥ 6700.00/月"));
        assertTrue(prices, prices.contains("¥ 30.00/日") && prices.contains("¥ 510.00/月"));
    }

    @Test
    public void bookingComputesTheCostAndTheOrderShowsOnTheLeaseTab() throws Exception {
        loggedIn(TEL);
        TruckLeaseVehicleDetailActivity detail = leaseDetail(101);
        // The cover box ticked and unticked before there is a price changes nothing.
        detail.checkBuyHelp.performClick();
        detail.checkBuyHelp.performClick();
        // Next year keeps both picked dates in the future whatever day the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pick(detail, R.id.pick_date, year, Calendar.MARCH, 1, 10, 0);
        pick(detail, R.id.return_date, year, Calendar.APRIL, 15, 10, 0);
        await("the cost", () -> detail.priceDetails != null);
        // 45 days: one month at 5200 and 15 days at 260; service 400 + 15 x 20; cover 600 + 15 x 30
        // at 0.8 paid at once; deposit 5000.
        assertEquals("共45天", detail.days.getText().toString());
        assertEquals("¥ 9100.00", detail.truckTotalMoney.getText().toString());
        assertEquals("¥ 700.00", detail.serviceMoney.getText().toString());
        assertEquals("¥ 840.00", detail.accident.getText().toString());
        assertEquals("¥ 15640.00", detail.payTotalMoney.getText().toString());

        detail.findViewById(R.id.select_pay_type).performClick();
        Dialog payTypes = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(payTypes.getWindow().getDecorView(), NumberPicker.class).get(0)).setValue(1);
        payTypes.findViewById(R.id.tvConfirm).performClick();
        assertEquals("按月支付", detail.tv_pay_type.getText().toString());
        // Paid monthly the cover loses the 0.8 rate, so it is 600 + 450 = 1050.
        assertEquals("¥ 1050.00", detail.accident.getText().toString());
        settle();

        detail.findViewById(R.id.commit_order).performClick();
        await("the success screen", () -> detail.isFinishing());
        Activity success = next(detail);
        assertTrue(success instanceof SubscribeLeaseTruckSuccessActivity);
        // The booked order is the first entry stored for this phone, and its number is looked for
        // on the order list.
        String orderNo = VehicleRoutes.leaseOrders.get(TEL).get(0).get("orderNo").getAsString();
        assertEquals(year + "-03-01 10:00", VehicleRoutes.leaseOrders.get(TEL).get(0).get("startTime").getAsString());
        assertEquals("按月支付", VehicleRoutes.leaseOrders.get(TEL).get(0).get("stagingMethod").getAsString());

        success.findViewById(R.id.confirm).performClick();
        LeaseOrderListActivity orders = (LeaseOrderListActivity) next(success);
        await("the new order on the lease tab", () -> texts(orders).contains(orderNo));
    }

    @Test
    public void hgcListFiltersBySortBrandBoxSizeAndMore() throws Exception {
        loggedIn(TEL);
        TruckHgcListActivity list = launch(TruckHgcListActivity.class, hgcListIntent());
        // The city's four vehicles in their default order, before any filter.
        await("the city's vehicles", () -> ids(list).equals("[201, 202, 204, 203]"));
        // The brand, size and price grids are filled by separate requests, so their adapters may
        // still be null when the list appears.
        await("the filter menus", () -> list.branchListAdapter != null && list.truckSizeAdapter != null
                && list.chassisPriceAdapter != null);

        // Sort cell 2 orders by lowest chassis price.
        tap(list.sortGrid, 2);
        await("lowest chassis price first", () -> ids(list).equals("[201, 204, 202, 203]"));
        // The "more" search keeps the chosen sort, brand and box size.
        tap(list.chassisPriceGrid, 1);
        search(list);
        // The search waits for its own answer, so the list can be compared at once.
        assertEquals("chassis price 10-15万, lowest first", "[204, 202]", ids(list));
        // Resetting the "more" panel clears its price choice before brand and size are tried on
        // their own.
        list.popupViews.get(3).findViewById(R.id.reset_btn).performClick();
        tap(list.brandGrid, 0);
        await("brand 福田", () -> ids(list).equals("[201, 204]"));
        tap(list.truckSizeGrid, 1);
        await("box size 5.2米", () -> ids(list).equals("[204]"));
        assertTrue(texts(list), texts(list).contains("福田欧马可 5.2米厢式"));
        search(list);
        assertEquals("福田 5.2米, nothing more", "[204]", ids(list));
    }

    @Test
    public void hgcDetailShowsPricesAndTheOrderShowsOnTheHgcTab() throws Exception {
        loggedIn(TEL);
        TruckHgcListActivity list = launch(TruckHgcListActivity.class, hgcListIntent());
        await("the city's vehicles", () -> list.vehicleListAdapter.getData().size() == 4);
        // 201: chassis 9.8万, 2.9万 down, 69000 lent at 4.5% a year.
        assertTrue(texts(list), texts(list).contains("月供: 2175.42元"));
        // Row 0 is vehicle 201, whose monthly payment is checked on the list above.
        row(list.vehicleListAdapter.getRecyclerView(), 0).performClick();
        TruckHgcVehicleDetailActivity detail = (TruckHgcVehicleDetailActivity) next(list);
        await("the detail", () -> detail.truckDetail != null);
        // Settling lets the detail's remaining requests finish before its page state is read.
        settle();
        assertEquals(CONTENT, detail.dialog.status);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("福田") && shown.contains("康明斯") && shown.contains("4.2米"));
        // The twelve-month plan shows both the list's monthly payment and another amount beside
        // it.
        assertTrue(shown, shown.contains("12期") && shown.contains("6008.75元") && shown.contains("2175.42元"));
        assertTrue(shown, shown.contains("2.90 万"));
        assertEquals("万里扬 5挡", detail.truckEngineParameterChangingBox.getText().toString());
        assertEquals("1495.00", detail.truckParameterCarry.getText().toString());

        // Buying finishes the detail and opens the success screen, whose confirm leads to the
        // order list.
        detail.findViewById(R.id.btn_buy_truck).performClick();
        await("the success screen", () -> detail.isFinishing());
        Activity success = next(detail);
        String orderNo = VehicleRoutes.hgcOrders.get(TEL).get(0).get("orderNo").getAsString();
        success.findViewById(R.id.confirm).performClick();
        LeaseOrderListActivity orders = (LeaseOrderListActivity) next(success);
        await("the new order on the HGC tab", () -> texts(orders).contains(orderNo));
    }

    @Test
    public void leaseDatesAreCheckedBeforeAnythingIsSent() throws Exception {
        loggedIn(TEL);
        TruckLeaseVehicleDetailActivity detail = leaseDetail(101);
        detail.findViewById(R.id.commit_order).performClick();
        // Nothing is picked yet, so the pickup date is reported missing first.
        assertEquals("请选择取车日期", lastToast());

        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pick(detail, R.id.pick_date, year, Calendar.MAY, 10, 9, 0);
        detail.findViewById(R.id.commit_order).performClick();
        assertEquals("请选择还车日期", lastToast());

        pick(detail, R.id.return_date, year, Calendar.MAY, 2, 9, 0);
        // A return before pickup is refused as soon as it is confirmed, not at commit.
        assertEquals("还车时间必须大于取车时间！", lastToast());
        settle();
        assertNull(detail.priceDetails);
        // The refused return date is not kept, so the field does not show the picked year.
        assertFalse(detail.returnDate.getText().toString().startsWith(String.valueOf(year)));
        // No order map entry exists for the phone, so nothing was sent.
        assertNull(VehicleRoutes.leaseOrders.get(TEL));
    }

    @Test
    public void staleHgcPriceIsRefusedAndNoOrderIsAdded() throws Exception {
        loggedIn(TEL);
        Intent intent = new Intent().putExtra("shopId", SHOP).putExtra("vehicleTypeId", 202);
        TruckHgcVehicleDetailActivity detail = launch(TruckHgcVehicleDetailActivity.class, intent);
        await("the detail", () -> detail.truckDetail != null);
        // The price of 202 changes on the server after the detail loaded, so the buy sends the old
        // price.
        admin("admin/HgcOrder/Price?vehicleTypeId=202&chassisPrice=14.2");

        detail.findViewById(R.id.btn_buy_truck).performClick();
        await("the refusal", () -> "提交失败！".equals(lastToast()));
        assertFalse(detail.isFinishing());
        // The refused buy leaves the screen open and stores no order for the phone.
        assertNull(VehicleRoutes.hgcOrders.get(TEL));
    }

    /** The extras Home's rent entry starts the lease list with. */
    private static Intent leaseListIntent() {
        return new Intent().putExtra("cityId", CITY).putExtra("shopId", SHOP);
    }

    /** The extras Home's buy entry starts the HGC list with (the city id as text). */
    private static Intent hgcListIntent() {
        return new Intent().putExtra("shopId", SHOP).putExtra("cityId", String.valueOf(CITY));
    }

    /**
     * The lease detail gets the list's city and shop extras plus the vehicle type, as a tap on the
     * list would.
     */
    private static TruckLeaseVehicleDetailActivity leaseDetail(int vehicleTypeId) {
        Intent intent = leaseListIntent().putExtra("vehicleTypeId", vehicleTypeId);
        TruckLeaseVehicleDetailActivity detail = launch(TruckLeaseVehicleDetailActivity.class, intent);
        await("the detail", () -> detail.truckDetail != null);
        return detail;
    }

    /**
     * Opens the date picker behind the button, turns its wheels (year, month, day, hour, minute)
     * as a finger would, and confirms.
     */
    private static void pick(Activity screen, int button, int... values) {
        screen.findViewById(button).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheels are taken in the tree order of find, so the values must come in the order the
        // pickers appear in the dialog.
        List<View> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.get(i);
            // The value-change listener is called directly because NumberPicker.setValue does not
            // notify it, and the dialog keeps the picked value through that listener.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, wheel.getValue(), values[i]);
        }
        for (View view : find(picker.getWindow().getDecorView(), TextView.class)) {
            // Every view whose text is "确定" is clicked, so the dialog's confirm runs even if its
            // id is unknown here.
            if ("确定".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        settle();
    }

    /**
     * Depth-first from the root, parent before children and children in index order, returning
     * every view of the type including the root.
     */
    private static List<View> find(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The row at that position, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Exactly 1920 pixels tall, so only rows that fit that height get a view holder; a row
        // below it would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a cell of a drop-down menu grid. */
    private static void tap(GridView grid, int position) {
        // The cell view is built from the adapter rather than taken from the grid's children, so
        // the tap works whether or not the grid is laid out.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        settle();
    }

    /** A tap on the "more" panel's search, waiting for the list it brings. */
    private static void search(TruckHgcListActivity list) {
        // The current list object is kept so the wait can tell when the adapter holds a new one.
        List<HGCVehicleList> shown = list.vehicleListAdapter.getData();
        list.popupViews.get(3).findViewById(R.id.searched_btn).performClick();
        // This compares references: it ends once the adapter's data is a different list object
        // from before the click, even if the contents match.
        await("the searched list", () -> list.vehicleListAdapter.getData() != shown);
    }

    private static String ids(TruckHgcListActivity list) {
        List<Integer> ids = new ArrayList<>();
        for (HGCVehicleList vehicle : list.vehicleListAdapter.getData()) {
            ids.add(vehicle.getId());
        }
        return ids.toString();
    }

    /** A back-office step on the server. */
    private static void admin(String path) throws Exception {
        String base = System.getProperty(ApiClient.API_URL_PROPERTY);
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        // Only the HTTP status is checked; the body is closed unread.
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }
}
