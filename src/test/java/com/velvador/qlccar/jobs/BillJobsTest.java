/*
 * Drives the billing, payment and deposit screens under Robolectric against the in-process stub
 * server. Each test launches a screen, finds its page fragments through nested fragment managers
 * and waits for the server's answer. It then reads what a page shows: the texts of a visible
 * covering status view, or else the texts of its rows. Payments go through the pay sheet dialog,
 * and the PaidPayTask shadow decides what the payment SDK answers. Back-office routes are called
 * over HTTP to notify payments, add bills or read stored state, and the static answerPaid flag is
 * shared by all tests, so setUp resets it.
 */
package com.velvador.qlccar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.pay.PayTask;
import app.statusview.StatusView;
import app.widget.center.CenteredLayoutAdapter;

import com.velvador.qlccar.AppDriver;
import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.BillOrderListActivity;
import com.velvador.qlccar.ui.PaySuccessActivity;
import com.velvador.qlccar.ui.fragment.manger.LeaseNoRefundFragment;
import com.velvador.qlccar.ui.fragment.manger.LeaseRefundFragment;
import com.velvador.qlccar.ui.fragment.order.hgc.BillHgcPaidOrderFragment;
import com.velvador.qlccar.ui.fragment.order.hgc.BillHgcUnPaidOrderFragment;
import com.velvador.qlccar.ui.fragment.order.lease.BillLeasePaidOrderFragment;
import com.velvador.qlccar.ui.fragment.order.lease.BillLeaseUnPaidOrderFragment;
import com.velvador.qlccar.ui.fragment.order.lease.MonthlyPayNoDeductionFragment;
import com.velvador.qlccar.ui.fragment.order.lease.MonthlyPayRentFragment;
import com.velvador.qlccar.ui.truckManger.ApplyRefundDepositActivity;
import com.velvador.qlccar.ui.truckManger.LeaseBillOrderMonthlyPayActivity;
import com.velvador.qlccar.ui.truckManger.LeasePledgeActivity;
import com.velvador.qlccar.ui.truckManger.LeasePledgeDetailActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import server.StubServer;

/**
 * Bills, payments and deposits, through the app's screens against the server replacement: the
 * seeded customer 13800000001 has lease bills of two orders, HGC bills and five deposits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp", shadows = BillJobsTest.PaidPayTask.class)
public class BillJobsTest {

    /**
     * The seeded customer's phone; every test but the last runs logged in as it, and the
     * refund-deposit back-office route takes it as its phone query value.
     */
    private static final String TEL = "13800000001";

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        AppDriver.loggedIn(TEL);
        // answerPaid is static and outlives a test, so each test starts with the SDK's own pay()
        // until the test sets the flag itself.
        PaidPayTask.answerPaid = false;
    }

    @After
    public void tearDown() {
        // The server is stopped after every test so that the next setUp starts a fresh one.
        StubServer.stop();
    }

    @Test
    public void leaseBillPaymentLeftUnpaidKeepsTheBillUnpaid() {
        // showTab 0 opens the lease bills; the HGC tests pass 1.
        BillOrderListActivity screen = AppDriver.launch(BillOrderListActivity.class, new Intent().putExtra("showTab", 0));
        BillLeaseUnPaidOrderFragment unpaid = page(screen, BillLeaseUnPaidOrderFragment.class);
        // Until the server's list reaches the rows, shown() returns the covering state view's
        // texts, so waiting for a bill number proves the list loaded.
        AppDriver.await("unpaid lease bills", () -> shown(unpaid).contains("ZD202602010001"));
        String unpaidTexts = shown(unpaid);
        assertTrue(unpaidTexts, unpaidTexts.contains("ZD202601010002") && unpaidTexts.contains("ZD202601010003"));
        assertFalse(unpaidTexts, unpaidTexts.contains("ZD202601010001"));
        String paidTexts = shown(page(screen, BillLeasePaidOrderFragment.class));
        assertTrue(paidTexts, paidTexts.contains("ZD202601010001") && !paidTexts.contains("ZD202601010002"));

        // Row 0 is the first unpaid bill; the sheet's texts are captured before its pay button is
        // tapped.
        String sheet = tapRowAndPay(unpaid.orderList, 0, R.id.btn_pay_order);
        assertTrue(sheet, sheet.contains("说明：沪A12345的月租金") && sheet.contains("立即支付¥ 3000.0"));
        // With answerPaid false the SDK's own pay() runs and the app ends on this toast, yet the
        // server has already recorded the attempt for the bill, with no paid flag.
        AppDriver.await("the payment's outcome", () -> "支付失败！".equals(AppDriver.lastToast()));
        String payments = admin("admin/Pay/List");
        assertTrue(payments, payments.contains("\"billNo\":\"ZD202601010002\"") && !payments.contains("\"paid\":true"));
        assertTrue(reload(unpaid).contains("ZD202601010002"));
    }

    @Test
    public void leaseBillPaidShowsPaySuccessAndMovesToPaidOnceTheGatewayNotifies() throws Exception {
        BillOrderListActivity screen = AppDriver.launch(BillOrderListActivity.class, new Intent().putExtra("showTab", 0));
        BillLeaseUnPaidOrderFragment unpaid = page(screen, BillLeaseUnPaidOrderFragment.class);
        AppDriver.await("unpaid lease bills", () -> shown(unpaid).contains("ZD202601010002"));
        // Set before the tap so the shadowed pay() takes the success path and keeps payInfo for
        // payNo().
        PaidPayTask.answerPaid = true;
        tapRowAndPay(unpaid.orderList, 0, R.id.btn_pay_order);

        // On success the list screen starts the success screen for a result. Robolectric only
        // records that intent, so the test launches the activity from it itself.
        ShadowActivity.IntentForResult started = waitForResultScreen(screen);
        PaySuccessActivity success = AppDriver.launch(PaySuccessActivity.class, started.intent);
        assertTrue(AppDriver.texts(success).contains("恭喜您付款成功"));
        // Notifies the server with the pay number the app sent in payInfo; the assertions that
        // follow expect the bill in the paid list only after this call.
        admin("admin/Pay/Notify?payNo=" + PaidPayTask.payNo());
        success.btnPay.performClick();
        // Hands the success screen's result code back to the list screen, as Android would on
        // return; the unpaid list then reloads without the bill.
        shadowOf(screen).receiveResult(started.intent, shadowOf(success).getResultCode(), null);
        AppDriver.await("the bill to leave the unpaid list",
                () -> !shown(unpaid).contains("ZD202601010002"));
        assertTrue(reload(page(screen, BillLeasePaidOrderFragment.class)).contains("ZD202601010002"));
    }

    @Test
    public void hgcBillsPayThroughTheSheetAndShowPaidOnceTheGatewayNotifies() throws Exception {
        // Tab 1 holds the HGC bills.
        BillOrderListActivity screen = AppDriver.launch(BillOrderListActivity.class, new Intent().putExtra("showTab", 1));
        BillHgcUnPaidOrderFragment unpaid = page(screen, BillHgcUnPaidOrderFragment.class);
        AppDriver.await("unpaid HGC bills", () -> shown(unpaid).contains("HD202601150001"));
        assertFalse(shown(unpaid).contains("HD202601150002"));
        BillHgcPaidOrderFragment paid = page(screen, BillHgcPaidOrderFragment.class);
        assertTrue(shown(paid).contains("HD202601150002"));

        // HGC rows pay through confirm_tv instead of btn_pay_order.
        String sheet = tapRowAndPay(unpaid.orderList, 0, R.id.confirm_tv);
        assertTrue(sheet, sheet.contains("解放J6P 牵引车的月供") && sheet.contains("立即支付¥ 12000.0"));
        AppDriver.await("the payment's outcome", () -> "支付失败！".equals(AppDriver.lastToast()));
        assertTrue(reload(unpaid).contains("HD202601150001"));

        // No payment succeeded here, so the notification names the HGC order and bill directly
        // instead of a pay number.
        admin("admin/Pay/Notify?type=Hgc&orderId=HGC202601150001&billNo=HD202601150001");
        assertFalse(reload(unpaid).contains("HD202601150001"));
        assertTrue(reload(paid).contains("HD202601150001"));
    }

    @Test
    public void monthlyPayOfOneOrderListsRentAndNoDeductionBills() {
        // orderNo selects which lease order's monthly bills the rent and no-deduction pages list.
        LeaseBillOrderMonthlyPayActivity screen = AppDriver.launch(LeaseBillOrderMonthlyPayActivity.class,
                new Intent().putExtra("orderNo", "ZL202601010001"));
        MonthlyPayRentFragment rent = page(screen, MonthlyPayRentFragment.class);
        MonthlyPayNoDeductionFragment noDeduction = page(screen, MonthlyPayNoDeductionFragment.class);
        // The rent page lists only the unpaid second of three periods; the first period and its
        // 4500.0 amount must be absent.
        AppDriver.await("rent bills", () -> shown(rent).contains("第2/3期"));
        String rentTexts = shown(rent);
        assertTrue(rentTexts, rentTexts.contains("¥ 3000.0") && rentTexts.contains("未支付"));
        assertFalse(rentTexts, rentTexts.contains("第1/3期") || rentTexts.contains("¥ 4500.0"));
        AppDriver.await("no-deduction bills", () -> shown(noDeduction).contains("¥ 300.0"));
        assertFalse(shown(noDeduction).contains("¥ 3000.0"));

        // The no-deduction row pays through lease_buy_btn; the failed payment still leaves a
        // payment record naming its bill.
        String sheet = tapRowAndPay(noDeduction.orderList, 0, R.id.lease_buy_btn);
        assertTrue(sheet, sheet.contains("说明：沪A12345的不计免赔"));
        AppDriver.await("the payment's outcome", () -> "支付失败！".equals(AppDriver.lastToast()));
        assertTrue(admin("admin/Pay/List").contains("\"billNo\":\"ZD202601010003\""));
    }

    @Test
    public void depositRefundIsAppliedForAndShowsItsState() throws Exception {
        LeasePledgeActivity screen = AppDriver.launch(LeasePledgeActivity.class);
        LeaseNoRefundFragment unrefunded = page(screen, LeaseNoRefundFragment.class);
        AppDriver.await("unrefunded deposits", () -> shown(unrefunded).contains("沪E97531"));
        String texts = shown(unrefunded);
        // The unrefunded page holds only deposits not yet applied for; the refunded vehicle
        // appears only on the other page.
        assertTrue(texts, texts.contains("未申请") && texts.contains("未还车") && !texts.contains("沪A13579"));
        LeaseRefundFragment refundedPage = page(screen, LeaseRefundFragment.class);
        String refunded = shown(refundedPage);
        assertTrue(refunded, refunded.contains("沪A13579") && refunded.contains("已退款") && refunded.contains("¥ 6000.00"));
        // A refunded row hides its submit-refund button.
        assertEquals("a refunded deposit offers no refund", View.GONE,
                row(refundedPage.orderList, 0).findViewById(R.id.tv_submit_refund).getVisibility());

        // Tapping the row opens the detail screen; tapping the row's state label instead opens the
        // refund form for a result.
        row(unrefunded.orderList, 0).performClick();
        Activity detail = AppDriver.next(screen);
        assertTrue(detail instanceof LeasePledgeDetailActivity);
        AppDriver.await("the deposit detail", () -> AppDriver.texts(detail).contains("订单号：ZL202601010001"));
        assertTrue(AppDriver.texts(detail).contains("¥ 5000.0"));

        row(unrefunded.orderList, 0).findViewById(R.id.pledge_state).performClick();
        // The for-result intent is kept so the form's result can be handed back to this screen
        // later.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        ApplyRefundDepositActivity apply = AppDriver.launch(ApplyRefundDepositActivity.class, started.intent);
        AppDriver.await("the refund form", () -> AppDriver.texts(apply).contains("订单号：ZL202601010001"));
        apply.formSubmit.performClick();
        // The form finishes itself once the server accepts, so awaiting isFinishing waits for that
        // answer.
        AppDriver.await("the application", apply::isFinishing);
        assertEquals("申请成功！", AppDriver.lastToast());
        // Once it gets the result, the list shows the deposit as in refund and hides its refund
        // button.
        shadowOf(screen).receiveResult(started.intent, shadowOf(apply).getResultCode(), null);
        AppDriver.await("the deposit in refund", () -> AppDriver.texts(row(unrefunded.orderList, 0)).contains("退款中"));
        assertEquals(View.GONE, row(unrefunded.orderList, 0).findViewById(R.id.tv_submit_refund).getVisibility());

        // Deposit id 1 asks back all 5000.0, since nothing was deducted from it.
        assertTrue("the whole deposit is asked back",
                admin("admin/Bill/RefundDeposit?phone=" + TEL + "&id=1").contains("\"returnMoney\":5000.0"));
        String nowRefunded = reload(page(screen, LeaseRefundFragment.class));
        assertTrue(nowRefunded, nowRefunded.contains("沪A12345") && nowRefunded.contains("¥ 5000.00"));
    }

    @Test
    public void depositWithDebtRefundsTheRestAndViolationsShowTheirSummary() {
        // Deposit id 2 carries a 1200.0 debt; ticking isUseDeposit deducts it from the deposit,
        // leaving 6800.0 (8000.0 - 1200.0) to refund.
        ApplyRefundDepositActivity debt = AppDriver.launch(ApplyRefundDepositActivity.class,
                new Intent().putExtra("id", 2).putExtra("orderId", 102));
        AppDriver.await("the refund form", () -> AppDriver.texts(debt).contains("¥ 1200.0"));
        debt.isUseDeposit.performClick();
        assertEquals("¥ 6800.0", debt.refundMoney.getText().toString());
        debt.formSubmit.performClick();
        AppDriver.await("the application", debt::isFinishing);
        assertTrue(admin("admin/Bill/RefundDeposit?phone=" + TEL + "&id=2").contains("\"refundMoney\":6800.0"));

        // Deposit id 5 has violations: two to handle, totalling 400. The summary shows them and
        // the submit button is hidden.
        ApplyRefundDepositActivity violations = AppDriver.launch(ApplyRefundDepositActivity.class,
                new Intent().putExtra("id", 5).putExtra("orderId", 104));
        AppDriver.await("the violation summary", () -> violations.haveBreakLinear.getVisibility() == View.VISIBLE);
        assertEquals("2", violations.breakHandleNum.getText().toString());
        assertEquals("¥ 400", violations.breakHandleMoney.getText().toString());
        assertEquals(View.GONE, violations.formSubmit.getVisibility());
    }

    @Test
    public void refusedRefundShowsTheServersMessage() {
        // The server refuses deposit id 3, and the app shows the server's message verbatim as a
        // toast.
        ApplyRefundDepositActivity apply = AppDriver.launch(ApplyRefundDepositActivity.class,
                new Intent().putExtra("id", 3).putExtra("orderId", 103));
        AppDriver.await("the refund form", () -> AppDriver.texts(apply).contains("订单号：ZL202603010003"));
        apply.formSubmit.performClick();
        AppDriver.await("the refusal", () -> "车辆未归还，暂不能申请退押金".equals(AppDriver.lastToast()));
        assertFalse(apply.isFinishing());
        // After the refusal no status view covers the window, so the form stays usable.
        assertNull("the form is left covered", stateView(apply.getWindow().getDecorView()));
    }

    @Test
    public void aNewCustomersHgcBillsShowEmptyThenTheIssuedBillAndFailedWithoutTheServer() {
        // A phone with no seeded bills, so its HGC page starts with the empty state.
        String tel = "13900004545";
        AppDriver.loggedIn(tel);
        BillOrderListActivity screen = AppDriver.launch(BillOrderListActivity.class, new Intent().putExtra("showTab", 1));
        BillHgcUnPaidOrderFragment unpaid = page(screen, BillHgcUnPaidOrderFragment.class);
        AppDriver.await("the empty state", () -> "暂无数据".equals(shown(unpaid)));

        // Issues one HGC bill for that phone through the POST form of admin.
        admin("admin/Bill/Add", "{\"phone\":\"" + tel + "\",\"kind\":\"hgc\",\"billNo\":\"HD209901010001\","
                + "\"orderNo\":\"HGC2099\",\"vehicleNo\":\"沪Z00001\",\"money\":1200}");
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) unpaid).onRefresh();
        // Right after onRefresh the centered empty view still covers the page rather than a
        // StatusView, so no loading view appears while the call runs.
        assertTrue("no loading state while the call runs",
                stateView(unpaid.getView()) instanceof CenteredLayoutAdapter.CenteredRelativeLayout);
        AppDriver.await("the issued bill", () -> shown(unpaid).contains("HD209901010001"));
        assertNull("the bill is left covered", stateView(unpaid.getView()));

        // With the server stopped the reload fails, and the page shows only the failure state's
        // retry text.
        StubServer.stop();
        assertEquals("加载失败，点击重试", reload(unpaid));
    }

    /** The page fragment of that class inside the screen (pages sit in child fragment managers). */
    private static <F extends Fragment> F page(FragmentActivity screen, Class<F> type) {
        // Throws instead of returning null, so a missing page fails with both class names rather
        // than with a later NullPointerException.
        F found = find(screen.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " on " + screen.getClass().getSimpleName());
        }
        return found;
    }

    /**
     * Depth-first: each fragment in getFragments order is checked, then its child manager, and the
     * first instance found is returned; returns null when there is none.
     */
    private static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            F inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Pulls the page down to refresh, and returns its texts once the server answered. */
    private static String reload(Fragment page) {
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
        // settle lets the refresh call finish and its main-thread callbacks run before the page is
        // read.
        AppDriver.settle();
        return shown(page);
    }

    /** What a page shows: its state view (loading, empty, failed) when one covers it, else its rows. */
    private static String shown(Fragment page) {
        // A covering state view wins over the rows, so an empty or failed page reads as its
        // message alone.
        View state = stateView(page.getView());
        return AppDriver.texts(state != null ? state : page.getView());
    }

    /**
     * Depth-first search for the first visible StatusView or CenteredRelativeLayout. A hidden one
     * yields null without its children being searched, and the walk goes on with its siblings.
     */
    private static View stateView(View view) {
        if (view instanceof StatusView || view instanceof CenteredLayoutAdapter.CenteredRelativeLayout) {
            return view.getVisibility() == View.VISIBLE ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = stateView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out the list, 1080 wide and at most 6000 tall, so RecyclerView binds
        // view holders; without a layout, findViewHolderForAdapterPosition finds none and itemView
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row's pay button and the sheet's pay button; returns the sheet's texts. */
    private static String tapRowAndPay(RecyclerView list, int position, int payButton) {
        row(list, position).findViewById(payButton).performClick();
        // The latest dialog is the sheet that the row's pay button just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        String texts = AppDriver.texts(sheet.getWindow().getDecorView());
        sheet.findViewById(R.id.pay_button).performClick();
        return texts;
    }

    private static ShadowActivity.IntentForResult waitForResultScreen(Activity screen) {
        // Waits until a for-result start is recorded, then takes it off the queue.
        AppDriver.await("the pay success screen", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /** Calls a back-office route of the server and returns the body. */
    private static String admin(String path) {
        return admin(path, null);
    }

    /** Calls a back-office route, sending the JSON body with a POST when there is one. */
    private static String admin(String path, String json) {
        try {
            // The base address comes from the system property that ApiClient defines, and the path
            // is appended as is.
            URL url = new URL(System.getProperty(ApiClient.API_URL_PROPERTY) + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            if (json != null) {
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // setDoOutput must be set before getOutputStream, or the body cannot be written.
                connection.setDoOutput(true);
                connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // Every back-office route must answer success:true; otherwise the test fails with
                // the body as its message.
                assertTrue(body, body.contains("\"success\":true"));
                return body;
            }
        } catch (java.io.IOException e) {
            // I/O failures surface as test failures rather than as checked exceptions.
            throw new AssertionError(e);
        }
    }

    /**
     * The payment SDK as set among the tests: once answerPaid is set it answers paid (and keeps the
     * last payInfo); until then the stand-in answers as it does.
     */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Static so that a test can switch it on and each new shadow instance sees it; setUp turns
         * it off.
         */
        static boolean answerPaid;
        /**
         * The payInfo of the last paid answer; it is null until one happens, so payNo() then
         * throws.
         */
        private static String lastPayInfo;

        @RealObject
        private PayTask real;

        static String payNo() {
            // Keeps just the payNo value from the JSON text; if no payNo matches, replaceAll
            // returns the whole text unchanged.
            return lastPayInfo.replaceAll(".*\"payNo\":\"([^\"]+)\".*", "$1");
        }

        @Implementation
        protected void pay() {
            if (!answerPaid) {
                // The @Direct reflector call runs PayTask's own pay() rather than this shadow
                // again, which would otherwise recurse.
                reflector(PayTaskReflector.class, real).pay();
                return;
            }
            PayTask.PayParams params = ReflectionHelpers.getField(real, "params");
            lastPayInfo = params.payInfo;
            Map<String, String> result = new HashMap<>();
            result.put("SUCCESS", "Y");
            params.payCallback.onSuccess(result);
        }
    }

    /**
     * Robolectric reflector used to reach PayTask's original pay() past the shadow.
     */
    @ForType(PayTask.class)
    interface PayTaskReflector {
        @Direct
        void pay();
    }
}
