/*
 * Drives the app's lease and HGC order screens under Robolectric against an in-process stub
 * server, then checks what the screens show against the server's own record of the same orders.
 * Every test runs between a server start with a login as one customer in setUp and a server stop
 * in tearDown. Rows are read through the list adapter's data and scrolled into view before a
 * click. Server records come from OrderRoutes and BillRoutes, wrapped in JsonLike. Back-office
 * calls through admin change server state mid-test, to reach cases the app alone cannot reach,
 * such as an order confirmed while the app still shows it as booked.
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvador.qlccar.AppDriver;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.order.HgcTruckOrderList;
import com.velvador.qlccar.bean.order.LeaseTruckOrderList;
import com.velvador.qlccar.ui.ElectronicContractSignWebViewActivity;
import com.velvador.qlccar.ui.LeaseOrderListActivity;
import com.velvador.qlccar.ui.detail.HgcOrderDetailActivity;
import com.velvador.qlccar.ui.detail.HgcPurchasingScheduleActivity;
import com.velvador.qlccar.ui.detail.LeaseCancelOrderDetailActivity;
import com.velvador.qlccar.ui.detail.LeaseOrderDetailActivity;
import com.velvador.qlccar.ui.truckManger.ApplyRenewActivity;
import com.velvador.qlccar.ui.truckManger.ApplyReturnCarActivity;
import com.velvador.qlccar.ui.truckManger.LeaseBillOrderMonthlyPayActivity;

import java.net.URLEncoder;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BillRoutes;
import server.OrderRoutes;
import server.StubServer;

/**
 * Lease orders and HGC orders: the order list's two tabs with their six status pages, the
 * details, cancelling a booking, the renew / early-return / monthly-pay / contract links, the
 * purchase schedule and paying an HGC deposit, against the server started in this process.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * The customer every test logs in as; lease and hgc look orders up under the same number, so
     * the app's view and the server record are of one customer.
     */
    private static final String TEL = "13800000001";

    /**
     * The server is started before the login, so every screen a test launches talks to a running
     * server as this customer.
     */
    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        AppDriver.loggedIn(TEL);
    }

    /**
     * Stops the server that setUp started, so the next test's setUp can start its own.
     */
    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void leaseTabsListTheOrdersOfTheirStatusTenAPage() {
        LeaseOrderListActivity screen = AppDriver.launch(LeaseOrderListActivity.class);
        List<Fragment> pages = screen.leaseFragment.fragments;
        // Indexed by tab. Index 0 is the all-orders page, which the loop never reads, hence null;
        // each other entry is the status text a row of that tab must show.
        String[] names = {null, "预约中", "待取车", "待还车", "待结算", "已完成"};
        for (int tab = 1; tab <= 5; tab++) {
            // Selects the tab so its page is the one shown before its rows and its first row view
            // are read.
            screen.leaseFragment.indicatorViewPager.setCurrentItem(tab);
            List<LeaseTruckOrderList> rows = leaseRows(pages.get(tab));
            assertFalse(names[tab] + " is empty", rows.isEmpty());
            for (LeaseTruckOrderList row : rows) {
                // The tab index is also the order status code: tab 3 may hold only orders whose
                // status is 3.
                assertEquals(tab, row.getStatus());
            }
            // Row 0 is scrolled into view and its texts joined; they must hold both the tab's
            // status name and the order number from that row's data.
            String shown = AppDriver.texts(row(pages.get(tab), 0));
            assertTrue(shown, shown.contains(names[tab]) && shown.contains(rows.get(0).getOrderNo()));
        }
        // All orders: a first page of ten, the rest when the list is scrolled to its end.
        assertEquals(10, leaseRows(pages.get(0)).size());
        // Twelve is the count expected once the second page has come, so that page adds two rows
        // to the first ten.
        loadNextPage(pages.get(0), 12);
        // Index 11 is the twelfth and last row; status 6 has no tab of its own in the loop above,
        // so it is seen only in the all-orders list.
        assertEquals(6, leaseRows(pages.get(0)).get(11).getStatus());
    }

    @Test
    public void leaseRowOpensTheDetailOfItsStatus() throws Exception {
        LeaseOrderListActivity screen = AppDriver.launch(LeaseOrderListActivity.class);
        // Page 3 is the tab whose rows all have status 3, named 待还车 in the first test.
        Fragment toReturn = screen.leaseFragment.fragments.get(3);
        row(toReturn, 0).performClick();
        Activity detail = AppDriver.next(screen);
        assertTrue(detail instanceof LeaseOrderDetailActivity);
        String texts = AppDriver.texts(detail);
        // Server record of the same order, looked up by the first row's order number, so the
        // expected texts come from the server rather than from the test.
        JsonLike order = lease(leaseRows(toReturn).get(0).getOrderNo());
        assertTrue(texts, texts.contains("待还车"));
        assertTrue(texts, texts.contains(order.text("vehicleNo")));
        assertTrue(texts, texts.contains(order.text("startTime")));
        // Days and deposit are matched together with the detail's own wording around them, so the
        // same bare number elsewhere on the screen does not satisfy the check.
        assertTrue(texts, texts.contains("共" + order.text("days") + "天"));
        assertTrue(texts, texts.contains("¥ " + order.text("deposit")));
        // Its renewal is listed.
        assertTrue(texts, texts.contains(java.time.LocalDate.parse("2027-01-31").plusDays(java.time.temporal.ChronoUnit.DAYS
                .between(java.time.LocalDate.parse("2026-12-17"), java.time.LocalDate.now())) + " 09:00"));

        // The order under early return shows its break information.
        row(toReturn, 1).performClick();
        // The second row of the same tab is the order under early return; the break order number
        // and the amount below are literal values, not read from the row data.
        texts = AppDriver.texts(AppDriver.next(screen));
        assertTrue(texts, texts.contains("违约单号：WY20261212001"));
        assertTrue(texts, texts.contains("¥ 2000"));

        // A cancelled order opens the cancelled-order detail with its reason.
        Fragment all = screen.leaseFragment.fragments.get(0);
        // The all page holds ten rows at first. Loading it to twelve brings in the status-6 row,
        // and position needs that row, since it throws when no row has the status.
        loadNextPage(all, 12);
        int cancelled = position(leaseRows(all), 6);
        row(all, cancelled).performClick();
        Activity cancelledDetail = AppDriver.next(screen);
        // A status-6 order opens a different detail screen from the status-3 rows above.
        assertTrue(cancelledDetail instanceof LeaseCancelOrderDetailActivity);
        texts = AppDriver.texts(cancelledDetail);
        assertTrue(texts, texts.contains("计划有变"));
        assertTrue(texts, texts.contains("项目推迟"));
    }

    @Test
    public void cancellingABookingMovesItToCancelled() throws Exception {
        LeaseOrderListActivity screen = AppDriver.launch(LeaseOrderListActivity.class);
        Fragment booked = screen.leaseFragment.fragments.get(1);
        String orderNo = leaseRows(booked).get(0).getOrderNo();
        // Row count before cancelling; the refreshed list must be exactly one row shorter.
        int before = leaseRows(booked).size();

        // The cancel button inside the row, not the row itself, opens the reason dialog.
        row(booked, 0).findViewById(R.id.cancel_order).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup reasons = dialog.findViewById(R.id.radioGroup);
        ((RadioButton) reasons.getChildAt(2)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.editContent)).setText("换了别的车");
        // The checked radio button at index 2 is the reason the server must store as cancelReason,
        // and the typed text must be stored as cancelRemark.
        dialog.findViewById(R.id.btn_submit).performClick();
        // Both waits are needed: the toast comes with the server's answer, and the list reloads
        // after that, so the size is checked by polling until it has dropped by one.
        AppDriver.await("the cancel answer", () -> "取消成功！".equals(AppDriver.lastToast()));
        AppDriver.await("the refreshed list", () -> leaseRows(booked).size() == before - 1);

        // Read after the list refreshed, so the server record reflects the cancel.
        JsonLike order = lease(orderNo);
        assertEquals("已取消", order.text("statusName"));
        assertEquals("其他", order.text("cancelReason"));
        assertEquals("换了别的车", order.text("cancelRemark"));
    }

    @Test
    public void renewEarlyReturnMonthlyPayAndContractOpenTheirScreens() throws Exception {
        LeaseOrderListActivity screen = AppDriver.launch(LeaseOrderListActivity.class);
        Fragment toReturn = screen.leaseFragment.fragments.get(3);
        LeaseTruckOrderList first = leaseRows(toReturn).get(0);

        // The renew and return buttons of row 0 start their screens directly and pass the order's
        // numeric id as the "id" extra; with getIntExtra's default of 0, a missing extra fails the
        // equality.
        row(toReturn, 0).findViewById(R.id.order_update).performClick();
        Intent renew = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplyRenewActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals(first.getId(), renew.getIntExtra("id", 0));
        row(toReturn, 0).findViewById(R.id.order_return).performClick();
        Intent giveBack = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplyReturnCarActivity.class.getName(), giveBack.getComponent().getClassName());
        assertEquals(first.getId(), giveBack.getIntExtra("id", 0));

        // The monthly-pay entry sits on the detail, not on the row, and it passes the order number
        // instead of the id.
        row(toReturn, 0).performClick();
        Activity detail = AppDriver.next(screen);
        detail.findViewById(R.id.rl_pay).performClick();
        Intent monthly = shadowOf(detail).getNextStartedActivity();
        assertEquals(LeaseBillOrderMonthlyPayActivity.class.getName(), monthly.getComponent().getClassName());
        assertEquals(first.getOrderNo(), monthly.getStringExtra("orderNo"));
        // Lets pending work on the detail run before the contract tap.
        AppDriver.settle();
        detail.findViewById(R.id.rl_contract_type).performClick();
        // The contract tap starts the sign page only after an asynchronous step. The test
        // therefore polls with peek, which leaves the intent queued for the get on the next line.
        AppDriver.await("the sign address", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent sign = shadowOf(detail).getNextStartedActivity();
        assertEquals(ElectronicContractSignWebViewActivity.class.getName(), sign.getComponent().getClassName());
        // The sign address must end with the contractId the server holds for this same order.
        assertTrue(sign.getStringExtra("signUrl").endsWith("contractId=" + lease(first.getOrderNo()).text("contractId")));
    }

    @Test
    public void hgcTabsListTheOrdersOfTheirStatusAndOpenTheDetail() throws Exception {
        // showTab 1 opens the list on its HGC orders instead of the lease orders.
        LeaseOrderListActivity screen = AppDriver.launch(LeaseOrderListActivity.class, new Intent().putExtra("showTab", 1));
        List<Fragment> pages = screen.hgcFragment.fragments;
        // The all page holds seven HGC orders; no further page is loaded in this test.
        assertEquals(7, hgcRows(pages.get(0)).size());
        // Unlike the lease test, the HGC status pages are read without selecting their tabs first.
        for (int tab = 1; tab <= 5; tab++) {
            List<HgcTruckOrderList> rows = hgcRows(pages.get(tab));
            assertFalse("tab " + tab + " is empty", rows.isEmpty());
            for (HgcTruckOrderList row : rows) {
                assertEquals(tab, row.getStatus());
            }
        }
        Fragment all = pages.get(0);
        // position picks the first row of status 4 in the all list; its detail must show the
        // status, plate, amount and lessor texts below.
        row(all, position(hgcRows(all), 4)).performClick();
        Activity detail = AppDriver.next(screen);
        assertTrue(detail instanceof HgcOrderDetailActivity);
        String texts = AppDriver.texts(detail);
        assertTrue(texts, texts.contains("待取车"));
        assertTrue(texts, texts.contains("沪C32100"));
        assertTrue(texts, texts.contains("¥ 110000"));
        assertTrue(texts, texts.contains("上海融车融资租赁有限公司"));
        // Its electronic contract opens the signing page.
        detail.findViewById(R.id.mContractType).performClick();
        AppDriver.await("the sign address", () -> shadowOf(detail).peekNextStartedActivity() != null);
        // The HGC contract id is compared as a literal rather than read from the server record.
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("signUrl").endsWith("contractId=HG20261018001"));

        // Status 7 is outside the tabs checked above; its detail carries the reason text asserted
        // next.
        row(all, position(hgcRows(all), 7)).performClick();
        texts = AppDriver.texts(AppDriver.next(screen));
        assertTrue(texts, texts.contains("征信审核未通过"));
    }

    @Test
    public void purchaseScheduleShowsTheStepsTheServerRecorded() throws Exception {
        LeaseOrderListActivity screen = AppDriver.launch(LeaseOrderListActivity.class, new Intent().putExtra("showTab", 1));
        Fragment all = screen.hgcFragment.fragments.get(0);
        // A status-3 row is the order whose purchase schedule is opened.
        int purchasing = position(hgcRows(all), 3);
        String orderNo = hgcRows(all).get(purchasing).getOrderNo();
        // Records a new step on the server before the schedule is opened. The remark is
        // URL-encoded as UTF-8 because it travels in a query string, and the schedule must then
        // list it.
        admin("admin/HgcOrder/Step?orderNo=" + orderNo + "&remark=" + URLEncoder.encode("已从厂家发车", "UTF-8"));

        // On a status-3 row, this action view opens the schedule; on a status-1 row the same view
        // id opens the deposit dialog, as the deposit test shows.
        row(all, purchasing).findViewById(R.id.no_time_view_3).performClick();
        Activity schedule = AppDriver.next(screen);
        assertTrue(schedule instanceof HgcPurchasingScheduleActivity);
        // The window texts and every row of the schedule's list are joined, because rows off
        // screen have no views until rowTexts scrolls each one into view.
        String texts = AppDriver.texts(schedule) + rowTexts(find(schedule.getWindow().getDecorView(), RecyclerView.class));
        assertTrue(texts, texts.contains(orderNo));
        assertTrue(texts, texts.contains("订单确认"));
        assertTrue(texts, texts.contains("车辆发运"));
        assertTrue(texts, texts.contains("已从厂家发车"));
    }

    @Test
    public void payingADepositGoesToThePaymentServiceWhichAnswersUnpaid() throws Exception {
        LeaseOrderListActivity screen = AppDriver.launch(LeaseOrderListActivity.class, new Intent().putExtra("showTab", 1));
        Fragment all = screen.hgcFragment.fragments.get(0);
        // A status-1 order is one that still asks for its deposit, as the next assertion checks.
        int toConfirm = position(hgcRows(all), 1);
        HgcTruckOrderList order = hgcRows(all).get(toConfirm);
        assertTrue(order.isShowPayDeposit());

        row(all, toConfirm).findViewById(R.id.no_time_view_3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the deposit amount together with the pay action.
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("立即支付¥ 2000"));
        dialog.findViewById(R.id.dialog_pay).performClick();
        // The payment service answers unpaid, and the app reports it as a failure toast.
        AppDriver.await("the payment result", () -> "支付失败！".equals(AppDriver.lastToast()));

        // The payments the server recorded: there must be exactly one, tied to this order number,
        // of type Hgc and not paid.
        List<com.google.gson.JsonObject> payments = BillRoutes.payments(StubServer.state());
        assertEquals(1, payments.size());
        assertEquals(order.getOrderNo(), payments.get(0).get("orderId").getAsString());
        assertEquals("Hgc", payments.get(0).get("type").getAsString());
        assertFalse(payments.get(0).get("paid").getAsBoolean());
        // Unpaid: the order still asks for its deposit, and the back office cannot confirm it.
        assertTrue(hgc(order.getOrderNo()).bool("isShowPayDeposit"));
        // The back office refuses to confirm while the deposit is unpaid; the refusal is matched
        // on its message text.
        assertTrue(admin("admin/HgcOrder/Confirm?orderNo=" + order.getOrderNo()).contains("定金未支付"));
    }

    @Test
    public void cancellingAnOrderConfirmedMeanwhileShowsTheServersRefusal() throws Exception {
        LeaseOrderListActivity screen = AppDriver.launch(LeaseOrderListActivity.class);
        Fragment booked = screen.leaseFragment.fragments.get(1);
        String orderNo = leaseRows(booked).get(0).getOrderNo();
        // The back office confirms the booking after the list has loaded, so the app still shows
        // it as booked and still offers its cancel button.
        admin("admin/Order/Confirm?orderNo=" + orderNo);

        row(booked, 0).findViewById(R.id.cancel_order).performClick();
        // Submits without picking a reason; the server refuses because the order has already moved
        // on.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        AppDriver.await("the refusal", () -> "订单已待取车，不能取消".equals(AppDriver.lastToast()));
        // Status 2 is the confirmed state that the refusal leaves in place, the same code as the
        // lease tab named 待取车.
        assertEquals(2, lease(orderNo).integer("status"));
    }

    @Test
    public void aContractNotYetIssuedIsNotAskedForUntilTheBookingIsConfirmed() throws Exception {
        LeaseOrderListActivity screen = AppDriver.launch(LeaseOrderListActivity.class);
        Fragment booked = screen.leaseFragment.fragments.get(1);
        // The second booked order, which has no contract yet.
        String orderNo = leaseRows(booked).get(1).getOrderNo();
        row(booked, 1).performClick();
        Activity detail = AppDriver.next(screen);
        detail.findViewById(R.id.rl_contract_type).performClick();
        AppDriver.settle();
        // The tap only toasts that the contract id is empty, and no screen is started.
        assertEquals("电子合同ID为空！", AppDriver.lastToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        // Once the server confirms the booking, the reopened detail passes a contract id of HT
        // followed by the order number to the sign page.
        admin("admin/Order/Confirm?orderNo=" + orderNo);
        row(booked, 1).performClick();
        Activity confirmed = AppDriver.next(screen);
        confirmed.findViewById(R.id.rl_contract_type).performClick();
        AppDriver.await("the sign address", () -> shadowOf(confirmed).peekNextStartedActivity() != null);
        assertTrue(shadowOf(confirmed).getNextStartedActivity().getStringExtra("signUrl").endsWith("contractId=HT" + orderNo));
    }

    // ---------------------------------------------------------------------------------------

    private static RecyclerView list(Fragment page) {
        // find returns the first RecyclerView in depth-first order, which is taken as the page's
        // list.
        return find(page.getView(), RecyclerView.class);
    }

    @SuppressWarnings("unchecked")
    private static List<LeaseTruckOrderList> leaseRows(Fragment page) {
        // Reads the adapter's data list rather than views, so rows not yet laid out still count.
        // The cast through List<?> is unchecked, so a page holding the other order type fails only
        // when an element is used.
        return (List<LeaseTruckOrderList>) (List<?>) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private static List<HgcTruckOrderList> hgcRows(Fragment page) {
        return (List<HgcTruckOrderList>) (List<?>) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData();
    }

    /** The row view at that position, scrolled into view. */
    private static View row(Fragment page, int position) {
        RecyclerView list = list(page);
        list.scrollToPosition(position);
        // Lets the layout after the scroll run; without it, findViewHolderForAdapterPosition can
        // return null for a row not yet bound.
        AppDriver.settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    /** Scrolls the page's list to its end, which loads the next page, until it holds {@code rows}. */
    private static void loadNextPage(Fragment page, int rows) {
        RecyclerView list = list(page);
        // Scrolling to the last item makes the list load its next page. The await polls until the
        // count equals rows, so a page that brings more or fewer rows ends in a timeout.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.await("the next page", () -> list.getAdapter() != null && leaseRows(page).size() == rows);
    }

    /** The texts of every row of the list, each scrolled into view in turn. */
    private static String rowTexts(RecyclerView list) {
        StringBuilder texts = new StringBuilder();
        // Each row is scrolled into view and settled before its holder is read; a holder that is
        // still missing throws a NullPointerException.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.settle();
            texts.append(" | ").append(AppDriver.texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return texts.toString();
    }

    /**
     * Returns the index of the first row with that status, for either order type. An element of
     * any other type fails the cast, and no match throws an AssertionError.
     */
    private static int position(List<?> rows, int status) {
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            int rowStatus = row instanceof LeaseTruckOrderList ? ((LeaseTruckOrderList) row).getStatus()
                    : ((HgcTruckOrderList) row).getStatus();
            if (rowStatus == status) {
                return i;
            }
        }
        throw new AssertionError("no row of status " + status);
    }

    /**
     * Depth-first search that also tests the view itself; it returns the first match, or null when
     * no view in the tree has the type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonLike lease(String orderNo) {
        // A null result from the server fails in the JsonLike constructor, so a mistyped order
        // number stops the test here.
        return new JsonLike(OrderRoutes.leaseOrder(TEL, orderNo));
    }

    private static JsonLike hgc(String orderNo) {
        return new JsonLike(OrderRoutes.hgcOrder(TEL, orderNo));
    }

    /** An order as the server holds it. */
    private static final class JsonLike {
        final com.google.gson.JsonObject object;

        JsonLike(com.google.gson.JsonObject object) {
            assertNotNull(object);
            this.object = object;
        }

        String text(String key) {
            return object.get(key).getAsString();
        }

        int integer(String key) {
            return object.get(key).getAsInt();
        }

        boolean bool(String key) {
            return object.get(key).getAsBoolean();
        }
    }
}
