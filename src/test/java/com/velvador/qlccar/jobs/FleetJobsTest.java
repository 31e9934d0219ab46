/*
 * Drives the truck-manager screens under Robolectric against a stub server, and checks four
 * things: each entry launches the right activity, map markers and track lines match the seeded
 * coordinates, violation and accident lists page and move between tabs, and reminder lists filter
 * by a picked truck. setUp starts the server and logs in TEL before every test, and tearDown stops
 * it, so every test begins with a server started anew. Some tests add data through admin calls
 * before they open a screen. The helpers work together: click idles the main looper, pick goes
 * through the plate picker and hands its result back, track waits for a new line object, and row
 * scrolls until a holder exists. Results are flattened to strings, with points at four decimals
 * and row texts joined, so one assertion can compare a whole list.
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
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.truck.ui.TrackPlaybackThread;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvador.qlccar.AppDriver;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.AccidentList;
import com.velvador.qlccar.bean.ViolationList;
import com.velvador.qlccar.ui.BillOrderListActivity;
import com.velvador.qlccar.ui.ChooseVehicleNumActivity;
import com.velvador.qlccar.ui.ElectronicContractActivity;
import com.velvador.qlccar.ui.LeaseOrderListActivity;
import com.velvador.qlccar.ui.MainActivity;
import com.velvador.qlccar.ui.OilDiscountActivity;
import com.velvador.qlccar.ui.PersonalCenterActivity;
import com.velvador.qlccar.ui.truckManger.AccidentDetailActivity;
import com.velvador.qlccar.ui.truckManger.InvoiceMangerActivity;
import com.velvador.qlccar.ui.truckManger.LeasePledgeActivity;
import com.velvador.qlccar.ui.truckManger.MapTruckPositionActivity;
import com.velvador.qlccar.ui.truckManger.MapTruckTrackActivity;
import com.velvador.qlccar.ui.truckManger.OtherPlaceReturnCarActivity;
import com.velvador.qlccar.ui.truckManger.RemindAnnualReportActivity;
import com.velvador.qlccar.ui.truckManger.RemindInsuranceActivity;
import com.velvador.qlccar.ui.truckManger.RemindMaintainActivity;
import com.velvador.qlccar.ui.truckManger.RepairFactoryListActivity;
import com.velvador.qlccar.ui.truckManger.RepairMangerActivity;
import com.velvador.qlccar.ui.truckManger.ReplaceCarMangerActivity;
import com.velvador.qlccar.ui.truckManger.ToBeDevelopActivity;
import com.velvador.qlccar.ui.truckManger.TrafficAccidentActivity;
import com.velvador.qlccar.ui.truckManger.VehicleViolationsActivity;
import com.velvador.qlccar.ui.truckManger.ViolationDetailActivity;
import com.velvador.qlccar.ui.truckManger.ViolationEditableDetailActivity;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * The truck manager: its 24 entries, the fleet's positions and tracks on the map, violations with
 * their disposal, accidents, and the maintenance / inspection / insurance reminders, against the
 * server started in this process. The seeded customer has three trucks on lease (沪A54321, 沪B24680,
 * 沪A13579) whose fleet data comes from the "fleet" seed.
 */
@RunWith(RobolectricTestRunner.class)
public class FleetJobsTest {

    /**
     * The seeded customer's phone number, used for login and as the tel parameter of every admin
     * call, so added violations, points and reminders belong to the logged-in account.
     */
    private static final String TEL = "13800000001";

    /**
     * Gives proof() a directory of its own for each test; JUnit removes it afterwards, so the
     * photo file never carries over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // The server is started before the login, and tearDown stops it, so each test starts a new
        // one.
        AppDriver.startServer();
        AppDriver.loggedIn(TEL);
        // Granting location and storage permissions up front keeps the map screens and the proof
        // photo's file from meeting a denied-permission path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void truckManagerEntriesOpenTheirScreens() {
        MainActivity main = AppDriver.launch(MainActivity.class);
        // The entry views live on the truck-manager tab, so the tab is clicked and the looper
        // settled before any id is looked up.
        click(main.findViewById(R.id.truck_manger_pager_tab));
        AppDriver.settle();
        // Each pair holds a view id and either the activity it must start or a text; a text means
        // the entry leads to ToBeDevelopActivity, whose page must show that text. Two entries
        // expect LeaseOrderListActivity.
        Object[][] entries = {
                {R.id.truckPersonalCenter, PersonalCenterActivity.class}, {R.id.remindMaintain, RemindMaintainActivity.class},
                {R.id.remindAnnualReport, RemindAnnualReportActivity.class},
                {R.id.electronicContract, ElectronicContractActivity.class},
                {R.id.remindInsurance, RemindInsuranceActivity.class}, {R.id.myTruckPosition, MapTruckPositionActivity.class},
                {R.id.myTruckRoute, MapTruckTrackActivity.class}, {R.id.leaseOrderList, LeaseOrderListActivity.class},
                {R.id.repairManger, RepairMangerActivity.class}, {R.id.repairMap, RepairFactoryListActivity.class},
                {R.id.trancedRep, ReplaceCarMangerActivity.class}, {R.id.leaseReturn, OtherPlaceReturnCarActivity.class},
                {R.id.oilLev, OilDiscountActivity.class}, {R.id.trafficAccidentReport, TrafficAccidentActivity.class},
                {R.id.vehicleViolationsReport, "违章报表"}, {R.id.maintainReport, "保养报表"}, {R.id.brakeReport, "过户申请"},
                {R.id.claimGraph, "出险统计"}, {R.id.invoice, InvoiceMangerActivity.class}, {R.id.repairReport, "维修报表"},
                {R.id.vehicleViolations, VehicleViolationsActivity.class}, {R.id.truckBillOrder, BillOrderListActivity.class},
                {R.id.truckLeaseOrder, LeaseOrderListActivity.class}, {R.id.truckLeasePledge, LeasePledgeActivity.class}};
        for (Object[] entry : entries) {
            View button = main.findViewById((Integer) entry[0]);
            // The resource entry name is the failure message, so a missing view is reported by its
            // id name rather than a number.
            assertNotNull(main.getResources().getResourceEntryName((Integer) entry[0]), button);
            click(button);
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the intent its own click started; a click that starts nothing gives null.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull(main.getResources().getResourceEntryName((Integer) entry[0]) + " opens nothing", started);
            if (entry[1] instanceof String) {
                assertEquals(ToBeDevelopActivity.class.getName(), started.getComponent().getClassName());
                // The placeholder screen is launched with the captured intent itself, so whatever
                // the entry put in it reaches the page whose texts are checked.
                Activity page = AppDriver.launch(ToBeDevelopActivity.class, started);
                assertTrue(AppDriver.texts(page), AppDriver.texts(page).contains((String) entry[1]));
            } else {
                assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void fleetPositionsAreClusteredOnTheMapAndAPickedTruckIsCentred() throws Exception {
        MapTruckPositionActivity screen = AppDriver.launch(MapTruckPositionActivity.class);
        // Exactly three markers are awaited, one for each seeded truck, before their positions are
        // read.
        AppDriver.await("the fleet's markers", () -> markers(screen.baiduMap).size() == 3);
        List<String> shown = new ArrayList<>();
        for (Marker marker : markers(screen.baiduMap)) {
            shown.add(point(marker.getPosition()));
        }
        // Overlay order is not part of the contract here, so the formatted points are sorted as
        // strings before the whole list is compared.
        Collections.sort(shown);
        assertEquals("[31.1120,121.3810, 31.2304,121.4737, 31.2400,121.4900]", shown.toString());

        pick(screen, R.id.choose_vehicle_layout, "沪B24680");
        // Picking a plate must move the map's target to that truck's point; the check uses the
        // same four-decimal form as the markers.
        AppDriver.await("the map on 沪B24680", () -> point(screen.baiduMap.getMapStatus().target).equals("31.2400,121.4900"));
        assertEquals("沪B24680", screen.vehicleNoTv.getText().toString());
    }

    @Test
    public void trackOfAPickedTruckAndDateRangeIsDrawnFromTheServersPoints() throws Exception {
        MapTruckTrackActivity screen = AppDriver.launch(MapTruckTrackActivity.class);
        // 沪B24680 last moved nearly three days ago: nothing in the default last day.
        pick(screen, R.id.choose_vehicle, "沪B24680");
        // The screen sends its request a second after the pick, so the looper is advanced by one
        // second before the toast is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppDriver.await("the no-track message", () -> "该时间段内该车辆没有行程轨迹！".equals(AppDriver.lastToast()));
        // With no track, neither a line nor any marker is added.
        assertTrue(screen.baiduMap.getOverlays().isEmpty());

        pick(screen, R.id.choose_vehicle, "沪A54321");
        // Kept as a string because the same four points must come back after the start date
        // changes.
        String line = "[31.2200,121.4500, 31.2250,121.4600, 31.2280,121.4680, 31.2304,121.4737]";
        assertEquals(line, track(screen));
        // The car sits on the first point; start and end marks on the ends.
        List<String> marks = new ArrayList<>();
        for (Marker marker : markers(screen.baiduMap)) {
            marks.add(point(marker.getPosition()));
        }
        // Not sorted, so this also pins the overlay order: the two marks on the first point come
        // before the mark on the last.
        assertEquals("[31.2200,121.4500, 31.2200,121.4500, 31.2304,121.4737]", marks.toString());

        // From three days ago: the same track, drawn afresh; then 沪B24680's two points.
        Calendar start = Calendar.getInstance();
        // Three days back reaches 沪B24680's last move, which falls outside the default one-day
        // range.
        start.add(Calendar.DAY_OF_MONTH, -3);
        pickDay(screen, R.id.choose_start_time, start);
        // Only the first ten characters (yyyy-MM-dd) are compared, because the field may also show
        // a time that this test does not set.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(start.getTime()),
                screen.startTime.getText().toString().substring(0, 10));
        // track() needs a new line object, so the unchanged points pass only if the date change
        // made the screen draw the line again.
        assertEquals(line, track(screen));
        pick(screen, R.id.choose_vehicle, "沪B24680");
        assertEquals("[31.2350,121.4800, 31.2400,121.4900]", track(screen));

        // An end before the start: the server's refusal shows.
        Calendar end = Calendar.getInstance();
        // An end four days back lies before the start three days back, so the range is inverted
        // and the server is expected to refuse it.
        end.add(Calendar.DAY_OF_MONTH, -4);
        pickDay(screen, R.id.choose_end_time, end);
        // The request is again sent a second later, so the looper is advanced before the toast is
        // awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppDriver.await("the refusal", () -> "开始时间不能晚于结束时间".equals(AppDriver.lastToast()));
    }

    @Test
    public void aTwoPointTrackPlaysToItsEnd() throws Exception {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar sent = Calendar.getInstance();
        // Starting two hours back, each point adds 30 minutes, giving times 90 and 60 minutes ago,
        // both inside the default last day.
        sent.add(Calendar.HOUR_OF_DAY, -2);
        for (String point : new String[] {"latitude=31.1120&longitude=121.3810", "latitude=31.1130&longitude=121.3820"}) {
            sent.add(Calendar.MINUTE, 30);
            // The time is URL-encoded because it holds a space and colons; the plate is encoded as
            // UTF-8 because it holds a Chinese character.
            admin("admin/Gps/Point?tel=" + TEL + "&vehicleNo=" + URLEncoder.encode("沪A13579", "UTF-8") + "&" + point
                    + "&time=" + URLEncoder.encode(time.format(sent.getTime()), "UTF-8"));
        }
        // Built through a controller rather than AppDriver.launch so that the test can later drive
        // pause, stop and destroy itself.
        ActivityController<MapTruckTrackActivity> controller = Robolectric.buildActivity(MapTruckTrackActivity.class).setup();
        AppDriver.settle();
        MapTruckTrackActivity screen = controller.get();
        // A truck picked while a longer track plays stops it; play then runs the new track.
        pick(screen, R.id.choose_vehicle, "沪A54321");
        // Waiting for 沪A54321's four-point line ensures play starts on the longer track before the
        // next pick interrupts it.
        track(screen);
        click(screen.findViewById(R.id.iconPlay));
        pick(screen, R.id.choose_vehicle, "沪A13579");
        assertEquals("[31.1120,121.3810, 31.1130,121.3820]", track(screen));

        click(screen.findViewById(R.id.iconPlay));
        // The end counts as reached only when the toast shows and the car marker sits on the
        // second point, 31.1130,121.3820.
        AppDriver.await("the end of the track", () -> "到达终点！".equals(AppDriver.lastToast())
                && "31.1130,121.3820".equals(point(screen.carMarker.getPosition())));

        screen.finish();
        // Every live thread is scanned, and the wait ends once no TrackPlaybackThread still holds
        // this screen in its activity field.
        AppDriver.await("the playback's end with the screen", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread instanceof TrackPlaybackThread && ((TrackPlaybackThread) thread).activity == screen));
        // Destroyed, the screen lets the heading sensor go.
        controller.pause().stop().destroy();
        // The screen itself was the sensor listener; after destroy it must be unregistered from
        // the SensorManager.
        assertFalse(shadowOf((SensorManager) screen.getSystemService(Context.SENSOR_SERVICE)).hasListener(screen));
    }

    @Test
    public void violationTabsListOpenAndDisposedViolationsAndTheDetailShowsItsPhotos() throws Exception {
        VehicleViolationsActivity screen = AppDriver.launch(VehicleViolationsActivity.class);
        // Index 0 of fragmentList is the open-violations page and index 1 the disposed page.
        Fragment open = screen.fragmentList.get(0);
        Fragment disposed = screen.fragmentList.get(1);
        AppDriver.await("the open violations", () -> violations(open).size() == 2);
        AppDriver.await("the disposed violations", () -> violations(disposed).size() == 1);
        // The lists must also be shown, not just filled, so an empty-state cover or a hidden list
        // fails here.
        assertTrue("the list is hidden", list(open.getView()).isShown() && list(disposed.getView()).isShown());
        // Row texts are joined with " || ", so each contains() below can match any of the two open
        // rows.
        String texts = rowTexts(list(open.getView()));
        assertTrue(texts, texts.contains("未处理") && texts.contains("违反规定停放") && texts.contains("¥ 150"));
        assertTrue(texts, texts.contains("待审核") && texts.contains("违反禁令标志指示"));
        // The lane violation must appear only under disposed, never among the open ones.
        assertFalse(texts, texts.contains("不按规定车道行驶"));
        assertTrue(rowTexts(list(disposed.getView())).contains("不按规定车道行驶"));

        // The one waiting for audit opens read-only, with the proof sent.
        click(row(list(open.getView()), 1));
        Activity next = AppDriver.next(screen);
        assertTrue(next instanceof ViolationDetailActivity);
        ViolationDetailActivity detail = (ViolationDetailActivity) next;
        AppDriver.await("the detail", () -> AppDriver.texts(detail).contains("违反禁令标志指示"));
        texts = AppDriver.texts(detail);
        assertTrue(texts, texts.contains("沪A54321") && texts.contains("上海市中山北路") && texts.contains("100元"));
        assertEquals("3分", detail.deductMark.getText().toString());
        assertEquals(1, detail.pictureAdapter.getData().size());
        // Only the end of the URL is compared, since the host part depends on where the stub
        // server runs.
        assertTrue(detail.pictureUrls.get(0).endsWith("files/fleet/violation-ticket.jpg"));
    }

    @Test
    public void openViolationsComeTenAPage() throws Exception {
        // Ten violations for 沪A13579 on days 11 to 20 of one month, named P1 to P10; with i = 10
        // the newest is day 20, "P10". Together with the two seeded ones they make 12 open
        // violations.
        for (int i = 1; i <= 10; i++) {
            admin("admin/Violation/Add?tel=" + TEL + "&vehicleNo=" + URLEncoder.encode("沪A13579", "UTF-8")
                    + "&violationTime=2026-11-" + (10 + i) + "%2008:00&penaltyPoints=1&penaltyMoney=50&penaltyContent=P" + i);
        }
        VehicleViolationsActivity screen = AppDriver.launch(VehicleViolationsActivity.class);
        // The looper is advanced a second before the first page is awaited, as the other screens
        // here need.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment open = screen.fragmentList.get(0);
        AppDriver.await("the first page", () -> violations(open).size() == 10);
        AppDriver.settle();
        // Newest first, so P10 (day 20) heads the first page of ten.
        assertEquals("P10", violations(open).get(0).getPenaltyContent());
        // Scrolling to position 10, one past the last loaded row, triggers the load-more for page
        // two, which brings the count to 12.
        list(open.getView()).scrollToPosition(10);
        AppDriver.await("the second page", () -> violations(open).size() == 12);
        // Index 11, the last row, is a seeded violation, so the seeded ones sort after all ten
        // added here.
        assertEquals("违反禁令标志指示", violations(open).get(11).getPenaltyContent());
    }

    @Test
    public void disposingAViolationSendsTheProofAndTheAuditMovesItToDisposed() throws Exception {
        VehicleViolationsActivity screen = AppDriver.launch(VehicleViolationsActivity.class);
        Fragment open = screen.fragmentList.get(0);
        AppDriver.await("the open violations", () -> violations(open).size() == 2);
        // The id is kept so that later steps can check that the same violation moved, rather than
        // merely counting rows.
        int id = violations(open).get(0).getId();
        ViolationEditableDetailActivity edit = openEditable(screen, open);
        proof(edit);
        click(edit.findViewById(R.id.enter_submit_data));
        AppDriver.await("the success dialog", () -> dialogText().contains("恭喜提交成功"));
        // Confirming closes the screen and refreshes the list: the violation waits for audit.
        click(button(ShadowDialog.getLatestDialog(), "确定"));
        assertTrue(edit.isFinishing());
        // Status 2 is the value the refreshed row takes once it waits for audit; the id check
        // below ties it to the same violation.
        AppDriver.await("the refreshed list", () -> violations(open).get(0).getStatus() == 2);
        assertEquals(id, violations(open).get(0).getId());

        // The audit is passed through the admin endpoint, and a fresh screen is launched so both
        // tabs load again from the server.
        admin("admin/Violation/Audit?tel=" + TEL + "&id=" + id + "&pass=true");
        VehicleViolationsActivity again = AppDriver.launch(VehicleViolationsActivity.class);
        AppDriver.await("the disposed violations", () -> violations(again.fragmentList.get(1)).size() == 2);
        // The audited violation comes first among the two disposed ones, ahead of the seeded one.
        assertEquals(id, violations(again.fragmentList.get(1)).get(0).getId());
        AppDriver.await("the open violations", () -> violations(again.fragmentList.get(0)).size() == 1);
    }

    @Test
    public void disposalNeedsAProofAndARefusedSubmitShowsTheServersMessage() throws Exception {
        VehicleViolationsActivity screen = AppDriver.launch(VehicleViolationsActivity.class);
        Fragment open = screen.fragmentList.get(0);
        AppDriver.await("the open violations", () -> violations(open).size() == 2);
        int id = violations(open).get(0).getId();
        ViolationEditableDetailActivity edit = openEditable(screen, open);

        click(edit.findViewById(R.id.enter_submit_data));
        AppDriver.settle();
        // Without an uploaded proof, submit shows a dialog locally.
        assertTrue(dialogText(), dialogText().contains("请上传处理凭证"));
        // The direct API call, taken synchronously with blockingFirst, shows the server still
        // holds status 1, so nothing was sent.
        assertEquals(1, ApiClient.getInstance().getApi().getViolationDetail(id).blockingFirst().getResult().getStatus());

        // Sent once, the same disposal sent again is refused by the server.
        proof(edit);
        click(edit.findViewById(R.id.enter_submit_data));
        AppDriver.await("the success dialog", () -> dialogText().contains("恭喜提交成功"));
        // The success dialog is dismissed so the second submit's result can be seen; that result
        // comes back as a toast, not a dialog.
        ShadowDialog.getLatestDialog().dismiss();
        click(edit.findViewById(R.id.enter_submit_data));
        AppDriver.await("the refusal", () -> "该违章已提交，正在审核".equals(AppDriver.lastToast()));
    }

    @Test
    public void accidentTabsSelectByStateAndTheDetailShowsItsPhotos() throws Exception {
        TrafficAccidentActivity screen = AppDriver.launch(TrafficAccidentActivity.class);
        // The first tab lists all four seeded accidents; tabs 1 to 4 each hold the one accident
        // whose status equals the tab's index.
        AppDriver.await("all accidents", () -> accidents(screen.fragmentList.get(0)).size() == 4);
        for (int tab = 1; tab <= 4; tab++) {
            Fragment page = screen.fragmentList.get(tab);
            AppDriver.await("tab " + tab, () -> accidents(page).size() == 1);
            assertEquals(tab, accidents(page).get(0).getStatus());
        }
        Fragment all = screen.fragmentList.get(0);
        // The newest accident (waiting for liability) is the first row of all.
        assertEquals(1, accidents(all).get(0).getStatus());
        // The accident is read from tab 3's data before its row is clicked, so its number can be
        // matched on the detail page.
        AccidentList handling = accidents(screen.fragmentList.get(3)).get(0);
        click(row(list(screen.fragmentList.get(3).getView()), 0));
        Activity next = AppDriver.next(screen);
        assertTrue(next instanceof AccidentDetailActivity);
        AccidentDetailActivity detail = (AccidentDetailActivity) next;
        AppDriver.await("the detail", () -> AppDriver.texts(detail).contains("刮擦，维修中"));
        String texts = AppDriver.texts(detail);
        assertTrue(texts, texts.contains("处理中") && texts.contains(handling.getAccidentNo())
                && texts.contains("王磊") && texts.contains("上海市沪嘉高速"));
        // The detail must show both of the accident's seeded photos through its adapter.
        assertEquals(2, detail.photoAdapter.getData().size());
    }

    @Test
    public void remindersListTheFleetAndFilterByAPickedTruck() throws Exception {
        // Each triple holds a screen, its row count for the whole fleet, and a text expected in
        // 沪A54321's rows, or null to skip that check. Picking 沪A54321 leaves one row fewer, for
        // example 3 → 2 for insurance.
        Object[][] screens = {{RemindMaintainActivity.class, 2, "52300"}, {RemindAnnualReportActivity.class, 2, null},
                {RemindInsuranceActivity.class, 3, "商业险"}};
        for (Object[] kind : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = AppDriver.launch((Class<Activity>) kind[0]);
            // All three reminder screens name their list factoryList.
            RecyclerView list = (RecyclerView) screen.findViewById(R.id.factoryList);
            // The expected count is unboxed from kind[1], so the await compares int values.
            AppDriver.await(kind[0] + " rows", () -> rowCount(list) == (Integer) kind[1]);
            assertTrue(rowTexts(list), rowTexts(list).contains("沪B24680"));
            pick(screen, R.id.chooseVehicleView, "沪A54321");
            AppDriver.await(kind[0] + " rows of 沪A54321", () -> rowCount(list) == (Integer) kind[1] - 1);
            String texts = rowTexts(list);
            assertTrue("the list is hidden", list.isShown());
            assertTrue(texts, texts.contains("沪A54321") && !texts.contains("沪B24680"));
            if (kind[2] != null) {
                assertTrue(texts, texts.contains((String) kind[2]));
            }
            // While rows are listed, cover gives an empty string: no empty state lies over the
            // list.
            assertEquals("", AppDriver.cover(list));
            // A truck with no reminders: the empty state covers the previous truck's rows.
            pick(screen, R.id.chooseVehicleView, "沪A13579");
            // No await is needed, since pick settles the looper after handing back the result.
            assertEquals("暂无数据", AppDriver.cover(list));
        }

        // A plate search that matches nothing covers the plates; clearing it lists them again.
        Activity screen = AppDriver.launch(RemindMaintainActivity.class);
        // The picker is launched directly from the pending for-result intent, and no result is
        // ever delivered back, so the reminder screen keeps its list.
        click(screen.findViewById(R.id.chooseVehicleView));
        ChooseVehicleNumActivity picker = AppDriver.launch(ChooseVehicleNumActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent);
        AppDriver.await("the plates", () -> rowCount(picker.vehicleNumList) == 3);
        EditText search = picker.findViewById(R.id.input_vehicle);
        // "京Z" matches none of the three seeded plates, so the picker shows its empty state.
        search.setText("京Z");
        AppDriver.await("the empty search", () -> "暂无数据".equals(AppDriver.cover(picker.vehicleNumList)));
        search.setText("");
        AppDriver.await("the plates again", () -> AppDriver.cover(picker.vehicleNumList).isEmpty());
        assertEquals(3, rowCount(picker.vehicleNumList));

        // A later page that fails is counted back, and its footer offers the retry.
        for (int i = 0; i < 10; i++) {
            admin("admin/Maintain/Add?tel=" + TEL + "&vehicleNo=" + URLEncoder.encode("沪A54321", "UTF-8")
                    + "&name=" + i + "&gpsMile=100&nextMaintainMile=5000");
        }
        RemindMaintainActivity maintain = AppDriver.launch(RemindMaintainActivity.class);
        AppDriver.await("a full first page", () -> maintain.adapter.getData().size() == 10);
        // Stopping the server before the load-more makes the request for the next page fail.
        StubServer.stop();
        // The load-more is triggered directly instead of by scrolling, so only the failing request
        // runs.
        maintain.adapter.getLoadMoreModule().loadMoreToLoading();
        AppDriver.await("the failed page", () -> maintain.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        // A pageIndex still at 1 shows the failed page was not counted, so a retry asks for the
        // same page again.
        assertEquals(1, maintain.pageIndex);
    }

    // ---- helpers ----

    /** Opens the first open violation's editable detail from the list and waits for its data. */
    private static ViolationEditableDetailActivity openEditable(Activity screen, Fragment open) throws Exception {
        // Row 0 of the open list is the open violation that can still be edited; row 1, which
        // waits for audit, opens read-only.
        click(row(list(open.getView()), 0));
        Activity next = AppDriver.next(screen);
        assertTrue(next instanceof ViolationEditableDetailActivity);
        AppDriver.await("the editable detail", () -> AppDriver.texts(next).contains("违反规定停放"));
        String texts = AppDriver.texts(next);
        assertTrue(texts, texts.contains("沪A54321") && texts.contains("上海市南京西路") && texts.contains("150元"));
        // This violation carries no points, so the mark must read "0分", unlike the read-only one's
        // "3分".
        assertEquals("0分", ((ViolationEditableDetailActivity) next).deductMark.getText().toString());
        return (ViolationEditableDetailActivity) next;
    }

    /** Hands the screen a photo as the picture picker does, and waits for its upload. */
    private void proof(ViolationEditableDetailActivity edit) throws Exception {
        // newFile throws if proof.jpg already exists in this test's folder, so proof can run at
        // most once per test.
        File photo = folder.newFile("proof.jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Both the path and the Android Q path point to the same file, so the screen finds the
        // photo whichever of the two it reads.
        media.setAndroidQToPath(photo.getPath());
        media.setMimeType("image/jpeg");
        // The picker UI is bypassed: the result intent that PictureSelector builds from the media
        // list is passed straight to onActivityResult.
        edit.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload runs against the server, so its single entry is awaited before its file name
        // is checked.
        AppDriver.await("the upload", () -> edit.uploadedMedia.size() == 1);
        assertTrue(edit.uploadedMedia.get(0).getFileName().contains("proof.jpg"));
    }

    /** Picks a plate in ChooseVehicleNumActivity opened from the screen, and hands the pick back. */
    private static void pick(Activity screen, int chooser, String plate) throws Exception {
        click(screen.findViewById(chooser));
        // Popping the for-result request both finds the intent the picker must be launched with
        // and keeps it for the receiveResult call below.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker", request);
        assertEquals(ChooseVehicleNumActivity.class.getName(), request.intent.getComponent().getClassName());
        ChooseVehicleNumActivity picker = AppDriver.launch(ChooseVehicleNumActivity.class, request.intent);
        // Rows are read from adapter data, so the plate list must finish loading before it is
        // searched.
        AppDriver.await("the plates", () -> rowCount(picker.vehicleNumList) > 0);
        List<?> plates = ((BaseQuickAdapter<?, ?>) picker.vehicleNumList.getAdapter()).getData();
        int position = -1;
        // The loop runs to the end without breaking, so if a plate appeared twice the last match
        // would be picked; if none matches, position stays -1.
        for (int i = 0; i < plates.size(); i++) {
            if (plate.equals(((com.velvador.qlccar.bean.VehicleNum) plates.get(i)).getName())) {
                position = i;
            }
        }
        click(row(picker.vehicleNumList, position));
        // Clicking a row must finish the picker; its result code and intent are then delivered to
        // the screen by hand, as Robolectric does not do this itself.
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.settle();
    }

    /** Sets the day of the time picker the view opens, and confirms it. */
    private static void pickDay(Activity screen, int chooser, Calendar day) {
        click(screen.findViewById(chooser));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected depth-first from the dialog's decor view; the first three found are
        // taken as year, month and day, in that order.
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
        for (int i = 0; i < fields.length; i++) {
            NumberPicker wheel = wheels.get(i);
            // The listener is called directly, because setting a NumberPicker's value does not
            // notify it. Calendar.MONTH is zero-based (January is 0) and is passed on unchanged.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, wheel.getValue(), day.get(fields[i]));
        }
        click(button(picker, "确定"));
    }

    /** Waits for the track the screen asked for (a second later) and gives its line's points. */
    private static String track(MapTruckTrackActivity screen) {
        // The current line object is remembered so that only a line drawn after this call is
        // accepted.
        Object drawn = screen.trackLine;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Identity, not equality, is compared, so a redraw with identical points still counts as a
        // new track.
        AppDriver.await("the track", () -> screen.trackLine != null && screen.trackLine != drawn);
        List<String> line = new ArrayList<>();
        for (LatLng point : screen.trackLine.getPoints()) {
            line.add(point(point));
        }
        return line.toString();
    }

    /**
     * Pre-order and depth-first: a view is added before its children, so matches come back in
     * layout order.
     */
    private static <T> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static List<Marker> markers(BaiduMap map) {
        List<Marker> markers = new ArrayList<>();
        // Only markers are kept; other overlays, such as the track line, are skipped.
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    private static String point(LatLng point) {
        // Null gives an empty string; otherwise both coordinates are rounded to four decimals, so
        // 31.23040 becomes "31.2304".
        return point == null ? "" : String.format("%.4f,%.4f", point.latitude, point.longitude);
    }

    private static RecyclerView list(View root) {
        // Depth-first search that returns the first RecyclerView found under root, or null if
        // there is none.
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int rowCount(RecyclerView list) {
        // Counts adapter data rather than laid-out children, so rows scrolled off screen still
        // count.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @SuppressWarnings("unchecked")
    private static List<ViolationList> violations(Fragment page) {
        // The cast is unchecked; the adapter's live data list is returned, so repeated calls
        // inside an await see new pages as they arrive.
        return (List<ViolationList>) (List<?>) ((BaseQuickAdapter<?, ?>) list(page.getView()).getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private static List<AccidentList> accidents(Fragment page) {
        return (List<AccidentList>) (List<?>) ((BaseQuickAdapter<?, ?>) list(page.getView()).getAdapter()).getData();
    }

    /** The row view at that position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // A holder exists only for a laid-out row, so a missing one is scrolled to and the looper
        // settled before a second try.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            AppDriver.settle();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    /** Clicks, then lets the main looper run (ButterKnife takes one click per looper turn). */
    private static void click(View view) {
        view.performClick();
        // Idling after each click runs whatever the click posted before the next step checks for
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every row of the list, each scrolled into view. */
    private static String rowTexts(RecyclerView list) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < rowCount(list); i++) {
            // row() scrolls each row into view, so rows past the screen are read too.
            texts.append(AppDriver.texts(row(list, i))).append(" || ");
        }
        return texts.toString();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives "" when no dialog exists or the latest one is no longer showing, so awaits on
        // contains() keep waiting instead of failing.
        return dialog == null || !dialog.isShowing() ? "" : AppDriver.texts(dialog.getWindow().getDecorView());
    }

    private static View button(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the given string, ignoring case, and
        // the first match is returned.
        dialog.getWindow().getDecorView().findViewsWithText(found, text,
                View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no button " + text, found.isEmpty());
        return found.get(0);
    }
}
