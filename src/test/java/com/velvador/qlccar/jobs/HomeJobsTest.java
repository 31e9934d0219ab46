/*
 * Drives the home screen, the city and shop chooser, the call sheet, the customer-service tab, the
 * photo viewer and the tool mall under Robolectric, launching the app's own activities against a
 * server running in this process. Expected rows are read from VehicleRoutes or through the app's
 * own ApiClient, so each check follows what the server serves rather than a fixed list. Private
 * helpers handle the shared steps: waiting for home's two adapters to fill, tapping and running
 * the main looper, reading intents the shadow activities recorded, answering permission requests
 * through the activity's own dispatch, and finding a view by its exact text.
 */
package com.velvador.qlccar.jobs;

import static com.velvador.qlccar.AppDriver.await;
import static com.velvador.qlccar.AppDriver.lastToast;
import static com.velvador.qlccar.AppDriver.launch;
import static com.velvador.qlccar.AppDriver.next;
import static com.velvador.qlccar.AppDriver.settle;
import static com.velvador.qlccar.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.moor.imkf.ChatActivity;
import com.velvador.qlccar.AppDriver;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.main.HGCVehicleList;
import com.velvador.qlccar.bean.main.VehicleList;
import com.velvador.qlccar.ui.BannerDetailActivity;
import com.velvador.qlccar.ui.BillOrderListActivity;
import com.velvador.qlccar.ui.ChooseCityAndShopActivity;
import com.velvador.qlccar.ui.LeaseOrderListActivity;
import com.velvador.qlccar.ui.MainActivity;
import com.velvador.qlccar.ui.OilDiscountActivity;
import com.velvador.qlccar.ui.PhotoViewActivity;
import com.velvador.qlccar.ui.ToolMallAboutActivity;
import com.velvador.qlccar.ui.ToolMallWebViewActivity;
import com.velvador.qlccar.ui.TruckHgcListActivity;
import com.velvador.qlccar.ui.TruckHgcVehicleDetailActivity;
import com.velvador.qlccar.ui.TruckLeaseListActivity;
import com.velvador.qlccar.ui.TruckLeaseVehicleDetailActivity;
import com.velvador.qlccar.ui.fragment.CustomerServiceFragment;
import com.velvador.qlccar.ui.fragment.HomePageFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import server.StubServer;
import server.VehicleRoutes;

/**
 * Home (located city and shop, banners, the shop's lease and HGC rows, the entries), choosing a
 * city and shop, calling the service, the customer-service tab with its photo viewer, and the
 * tool mall with its web pages, through the app's screens against the server in this process.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Number handed to AppDriver.loggedIn; the customer-service test expects these digits at the
     * end of the chat page's userName parameter.
     */
    private static final String TEL = "13800000001";

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards; the tool-mall test roots
     * external storage in it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs before every test: the server starts, then the session is signed in with TEL and
     * location is switched on. Every test begins from this state.
     */
    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        AppDriver.loggedIn(TEL);
        AppDriver.locationOn();
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp, so each test gets its own.
        StubServer.stop();
    }

    @Test
    public void homeShowsTheLocatedShopItsVehiclesAndOpensEachEntry() throws Exception {
        MainActivity main = launch(MainActivity.class);
        HomePageFragment home = home(main);
        // The located city (上海市) and its shop in the catalogue, shop 17.
        assertEquals("上海市", home.cityNameTV.getText().toString());
        // The shop name comes from the server's catalogue entry for shop 17, not from a literal.
        assertEquals(VehicleRoutes.shop(17).get("shopName").getAsString(), home.shopNameTv.getText().toString());
        // leaseIds and hgcIds keep the server's order, so these equalities also check that the
        // rows appear in that order.
        assertEquals(leaseIds(17), ids(home.leaseAdapter.getData()));
        assertEquals(hgcIds("310100"), ids(home.sellAdapter.getData()));
        JsonObject first = VehicleRoutes.leaseTypesOf(17).get(0);
        String lease = texts(home.tabLeaseList);
        // The first lease row reads name, displacement and year price with two decimals. For
        // example, a yearPrice of 1200.5 shows as "¥ 1200.50". startsWith leaves anything after
        // the price unchecked.
        assertTrue(lease, lease.startsWith(first.get("name").getAsString() + " | 排量：" + first.get("displacement").getAsString()
                + " | ¥ " + new DecimalFormat("0.00").format(first.get("yearPrice").getAsDouble())));

        // Clicks the real holder for position 0. The detail intent must carry the type id, shop 17
        // and city 310100 as ints, while the HGC list below receives the city as the string
        // "310100".
        home.tabLeaseList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TruckLeaseVehicleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.get("id").getAsInt(), detail.getIntExtra("vehicleTypeId", 0));
        assertEquals(17, detail.getIntExtra("shopId", 0));
        assertEquals(310100, detail.getIntExtra("cityId", 0));
        // The HGC row is clicked through the adapter's listener with a null view, so no laid-out
        // holder is needed.
        home.sellAdapter.getOnItemClickListener().onItemClick(home.sellAdapter, null, 0);
        assertEquals(home.sellAdapter.getData().get(0).getId(),
                opened(main, TruckHgcVehicleDetailActivity.class).getIntExtra("vehicleTypeId", 0));

        // The second banner opens its picture; the fifth opens the oil discounts.
        RecyclerView pages = (RecyclerView) home.mBanner.getViewPager2().getChildAt(0);
        // The banner's ViewPager2 keeps its pages in an internal RecyclerView, its first child.
        // Jumping to item 2 without animation and settling lays out that page, so the holder
        // lookup below does not return null.
        home.mBanner.setCurrentItem(2, false);
        settle();
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent picture = opened(main, BannerDetailActivity.class);
        assertEquals("http://site.example/static/img/1%E2%80%94%E9%93%BE%E6%8E%A5.55c272e.jpg",
                picture.getStringExtra("url"));
        // Launching the banner screen with the same intent checks that the picture page really
        // shows its text.
        Activity banner = launch(BannerDetailActivity.class, picture);
        assertTrue(texts(banner).contains("全路程"));

        tap(main.findViewById(R.id.tab_lease_list_more));
        Activity leaseList = next(main);
        assertEquals(TruckLeaseListActivity.class, leaseList.getClass());
        // The list screen fills from the server, so the test waits until the first type's name
        // appears.
        await("the shop's lease types", () -> texts(leaseList).contains(first.get("name").getAsString()));
        tap(main.findViewById(R.id.tab_sell_list_more));
        Intent hgc = opened(main, TruckHgcListActivity.class);
        assertEquals("310100", hgc.getStringExtra("cityId"));
        assertEquals(17, hgc.getIntExtra("shopId", 0));
        // opened takes one recorded intent per call, so each tap must be followed by its own check
        // in the same order.
        tap(main.findViewById(R.id.lease_order));
        opened(main, LeaseOrderListActivity.class);
        tap(main.findViewById(R.id.hgc_order));
        opened(main, BillOrderListActivity.class);
        tap(main.findViewById(R.id.oil_discounts));
        opened(main, OilDiscountActivity.class);
    }

    @Test
    public void chosenCityAndShopShowOnHomeWithTheirVehicles() throws Exception {
        MainActivity main = launch(MainActivity.class);
        HomePageFragment home = home(main);
        tap(main.findViewById(R.id.choose_city));
        // peek leaves the for-result request in place for next(main). asked is kept so the
        // chooser's result can be routed back to main later.
        Intent asked = shadowOf(main).peekNextStartedActivityForResult().intent;
        ChooseCityAndShopActivity chooser = (ChooseCityAndShopActivity) next(main);
        JsonObject suzhou = VehicleRoutes.shop(18);
        String city = suzhou.get("cityName").getAsString();
        String shop = suzhou.get("shopName").getAsString();
        await("the cities and their shops", () -> texts(chooser).contains(shop));
        String shown = texts(chooser);
        assertTrue(shown, shown.contains("上海市") && shown.contains(city));

        // Picks the shop by its exact label. The chooser must then finish and save shop 18 and its
        // city name in SPUtils.
        click(chooser, shop);
        assertTrue(chooser.isFinishing());
        assertEquals(18, SPUtils.getInstance().getInt("shopId"));
        assertEquals(city, SPUtils.getInstance().getString("cityName"));
        // The chooser's result code and data are handed to main's pending request by hand.
        shadowOf(main).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        List<Integer> hgc = hgcIds(suzhou.get("cityId").getAsString());
        List<Integer> lease = leaseIds(18);
        // Home reloads both lists for the new city and shop; the test waits until both match what
        // the server lists for them.
        await("Suzhou's vehicles", () -> ids(home.sellAdapter.getData()).equals(hgc)
                && ids(home.leaseAdapter.getData()).equals(lease));
        assertEquals(city, home.cityNameTV.getText().toString());
        assertEquals(shop, home.shopNameTv.getText().toString());
    }

    @Test
    public void aCityWithoutAShopShowsTheDefaultShop() throws Exception {
        // The property is set only for this test. The finally block clears it, so later tests see
        // the usual location again.
        System.setProperty("baidu.location.city", "北京市");
        try {
            MainActivity main = launch(MainActivity.class);
            HomePageFragment home = main.homeFragment;
            await("the default shop", () -> "上海店".equals(home.shopNameTv.getText().toString()));
            assertEquals("上海市", home.cityNameTV.getText().toString());
            // With no shop for the located city, home falls back to the same shop 17 and city
            // 310100 that test one sees.
            assertEquals(17, home.shopId);
            assertEquals("310100", home.cityId);
        } finally {
            System.clearProperty("baidu.location.city");
        }
    }

    @Test
    public void callSheetDialsTheServiceLineAndOpensChatAfterStoragePermission() throws Exception {
        MainActivity main = launch(MainActivity.class);
        HomePageFragment home = home(main);
        Application app = RuntimeEnvironment.getApplication();

        // Each row of the call sheet asks for a permission first, so nothing starts until
        // answerPermissions grants it.
        tap(home.mCall);
        ShadowDialog.getLatestDialog().findViewById(R.id.phone).performClick();
        answerPermissions(main, true);
        // The dial intent is looked up on the application's shadow, not on main's.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400000000"), dial.getData());

        tap(home.mCall);
        ShadowDialog.getLatestDialog().findViewById(R.id.chat).performClick();
        answerPermissions(main, true);
        // started scans every recorded intent, because other screens may have been recorded before
        // the chat.
        Intent chat = started(main, ChatActivity.class);
        assertNotNull("no chat", chat);
        assertEquals("张伟", chat.getStringExtra(ChatActivity.EXTRA_USER_NAME));
        assertEquals("C000001", chat.getStringExtra(ChatActivity.EXTRA_USER_ID));
    }

    @Test
    public void chatWithoutStoragePermissionStaysClosed() throws Exception {
        MainActivity main = launch(MainActivity.class);
        HomePageFragment home = home(main);
        tap(home.mCall);
        ShadowDialog.getLatestDialog().findViewById(R.id.chat).performClick();
        answerPermissions(main, false);
        // On denial a toast explains the failure and no chat screen is recorded.
        assertEquals("存储权限获取失败，请手动授予权限", lastToast());
        assertNull(started(main, ChatActivity.class));
    }

    @Test
    public void customerServiceTabLoadsTheChatAndItsPicturesOpenInTheViewer() throws Exception {
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.customer_service_pager_tab));
        settle();
        CustomerServiceFragment service = main.serviceFragment;
        ShadowWebView web = shadowOf(service.mCustomerPageWebView);
        String url = web.getLastLoadedUrl();
        // Only the prefix is checked, so the height value at the end is left open.
        assertTrue(url, url.startsWith("https://chat.example/#/?isCustomer=1&userId=C000001&userName=张伟13800000001&height="));
        // Fires the page-finished callbacks as if the load succeeded. After that, no loading or
        // status view may still cover the web view.
        web.performSuccessfulPageLoadClientCallbacks();
        assertNothingOver(service.mCustomerPageWebView);

        String picture = "http://files.example/icons/photo.png";
        // Makes the web view report an image under the finger. The long-click listener must then
        // consume the click and open the viewer with that image's URL.
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, picture));
        assertTrue(shadowOf(service.mCustomerPageWebView).getOnLongClickListener().onLongClick(service.mCustomerPageWebView));
        Intent viewer = opened(main, PhotoViewActivity.class);
        assertEquals(picture, viewer.getStringExtra("ImageUrl"));

        PhotoViewActivity photo = launch(PhotoViewActivity.class, viewer);
        photo.findViewById(R.id.picShare).performClick();
        // The started intent wraps the real share in EXTRA_INTENT; the ACTION_SEND inside carries
        // the image URL as text.
        Intent share = shadowOf(photo).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(picture, share.getStringExtra(Intent.EXTRA_TEXT));

        // A picture the server has is saved to the Pictures folder.
        String served = System.getProperty(ApiClient.API_URL_PROPERTY) + "files/icons/service.png";
        // The URL is built from the API base property, so the download goes to the in-process
        // server.
        PhotoViewActivity saving = launch(PhotoViewActivity.class, new Intent().putExtra("ImageUrl", served));
        saving.findViewById(R.id.savePic).performClick();
        answerPermissions(saving, true);
        // Waits for either toast and only then asserts success, so a failed save shows up as an
        // assertion rather than a timeout.
        await("the save to end", () -> "图片保存成功!".equals(lastToast()) || "图片保存失败!".equals(lastToast()));
        assertEquals("图片保存成功!", lastToast());
    }

    @Test
    public void toolMallLoadsItsPageAsksForTheCameraAndBackReturnsHome() throws Exception {
        // Photos go to the public Pictures folder, which the file provider shares.
        ShadowEnvironment.setExternalStorageDirectory(folder.getRoot().toPath());
        // The public directory is the parent of the new Pictures folder, the temporary root
        // itself, so Pictures already exists under it.
        ShadowEnvironment.setExternalStoragePublicDirectory(folder.newFolder("Pictures").toPath().getParent());
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.tool_mall_pager_tab));
        // Same peek as in the chooser test; asked later receives the mall's result.
        Intent asked = shadowOf(main).peekNextStartedActivityForResult().intent;
        ToolMallWebViewActivity mall = (ToolMallWebViewActivity) next(main);
        ShadowWebView web = shadowOf(mall.mallWebView);
        assertEquals("https://mall.example/changeTyre", web.getLastLoadedUrl());
        assertEquals("汽配商城", mall.titleName.getText().toString());

        // The page asks for a file: the sheet offers camera, gallery and video.
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        ValueCallback<Uri[]> callback = picked::set;
        // Returning true means the mall takes over the chooser and will answer through callback;
        // it shows its sheet at that point.
        assertTrue(web.getWebChromeClient().onShowFileChooser(mall.mallWebView, callback, imageChooser()));
        assertTrue(mall.mDialog.isShowing());
        // The camera feature is switched on before the camera row is tapped.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        mall.mDialog.findViewById(R.id.change_head_photo).performClick();
        answerPermissions(mall, true);
        Intent camera = shadowOf(mall).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture intent must already carry an output URI, and photoFile must exist before any
        // photo is taken.
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        assertTrue(mall.photoFile.exists());
        // The result data is null, so the Uri handed to the page must come from photoFile.
        shadowOf(mall).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(Uri.fromFile(mall.photoFile), picked.get()[0]);

        // From the gallery.
        web.getWebChromeClient().onShowFileChooser(mall.mallWebView, callback, imageChooser());
        // The other row starts ACTION_GET_CONTENT for a result with request code 100.
        mall.mDialog.findViewById(R.id.change_head_camera).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(mall).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals(100, gallery.requestCode);

        // Back finishes the mall with result code 222. Main is switched to the truck tab first, so
        // delivering 222 must bring home back and hide the truck fragment.
        mall.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(mall.isFinishing());
        assertEquals(222, shadowOf(mall).getResultCode());
        tap(main.findViewById(R.id.truck_manger_pager_tab));
        shadowOf(main).receiveResult(asked, 222, null);
        settle();
        assertTrue(main.homeFragment.isVisible());
        assertFalse(main.truckFragment.isVisible());
    }

    @Test
    public void mallPopUpsAndTheAboutPageOpenThePagesTheyAreGiven() throws Exception {
        ToolMallWebViewActivity mall = launch(ToolMallWebViewActivity.class);
        AtomicReference<WebView> handedOver = new AtomicReference<>();
        // Receives the message the mall sends and keeps the WebView it placed in the transport.
        Handler opener = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handedOver.set(((WebView.WebViewTransport) msg.obj).getWebView());
            }
        };
        // WebViewTransport is an inner class of WebView, so it is created from the mall's web view
        // instance.
        WebView.WebViewTransport transport = mall.mallWebView.new WebViewTransport();
        Message request = opener.obtainMessage(0, transport);
        // onCreateWindow must accept the pop-up. After the looper runs, the child fragment's web
        // view is the one handed over, and its view sits in content_main_frame.
        assertTrue(shadowOf(mall.mallWebView).getWebChromeClient()
                .onCreateWindow(mall.mallWebView, false, true, request));
        settle();
        assertTrue(mall.hasChildWindow);
        assertNotNull(mall.childFragment.webView);
        assertSame(mall.childFragment.webView, handedOver.get());
        assertSame(mall.findViewById(R.id.content_main_frame), ((View) mall.childFragment.getView().getParent()));

        String page = "https://mall.example/about";
        // The about page must load exactly the url extra it was given.
        ToolMallAboutActivity about = launch(ToolMallAboutActivity.class, new Intent().putExtra("url", page));
        assertEquals(page, shadowOf(about.aboutMallUrl).getLastLoadedUrl());
    }

    @Test
    public void mallMenuOpensItsSheetAndItsRowsCloseItOrOpenThePicture() throws Exception {
        ToolMallWebViewActivity mall = launch(ToolMallWebViewActivity.class);
        // The menu opens a new dialog each time. Cancel only dismisses it, while the other row
        // also opens a banner picture page.
        tap(mall.findViewById(R.id.menu_more));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the menu opens no sheet", sheet);
        assertTrue(sheet.isShowing());
        tap(sheet.findViewById(R.id.rl_cancel));
        assertFalse(sheet.isShowing());

        tap(mall.findViewById(R.id.menu_more));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        tap(again.findViewById(R.id.rl_basi));
        assertFalse(again.isShowing());
        assertEquals("http://images.example/static/img/3%E2%80%94%E9%93%BE%E6%8E%A5.42aaaa9.jpg",
                opened(mall, BannerDetailActivity.class).getStringExtra("url"));
    }

    /** Home of the main screen, once the located shop's rows have come. */
    private static HomePageFragment home(MainActivity main) {
        // Waits until both adapters hold rows, then settles, so callers can look up laid-out
        // holders and click them.
        HomePageFragment home = main.homeFragment;
        await("home's rows", () -> home.leaseAdapter.getData().size() > 0 && home.sellAdapter.getData().size() > 0);
        settle();
        return home;
    }

    /** The lease vehicle types the server offers at the shop, by id. */
    private static List<Integer> leaseIds(int shopId) {
        // Keeps the server's order, so callers compare order as well as content.
        List<Integer> ids = new ArrayList<>();
        for (JsonObject type : VehicleRoutes.leaseTypesOf(shopId)) {
            ids.add(type.get("id").getAsInt());
        }
        return ids;
    }

    /** The HGC vehicles the server lists for the city with no filter, by id. */
    private static List<Integer> hgcIds(String cityId) {
        // Calls the same API the app uses with an empty JSON object as the filter, blocking for
        // the first emission. This OkHttp 3 create takes the media type first.
        RequestBody none = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
        return ids(ApiClient.getInstance().getApi().getHgcVehicleList(cityId, none).blockingFirst().getResult());
    }

    /**
     * Accepts rows of either vehicle bean. A row that is not a VehicleList is cast to
     * HGCVehicleList, so any other type fails with ClassCastException.
     */
    private static List<Integer> ids(List<?> rows) {
        List<Integer> ids = new ArrayList<>();
        for (Object row : rows) {
            ids.add(row instanceof VehicleList ? ((VehicleList) row).getId() : ((HGCVehicleList) row).getId());
        }
        return ids;
    }

    /** The view's page state shows its content: no loading or status view covers it. */
    private static void assertNothingOver(View content) {
        // Every sibling in the web view's parent must be the content itself, or be invisible or
        // gone.
        ViewGroup frame = (ViewGroup) content.getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            assertTrue(child + " covers the content", child == content || child.getVisibility() != View.VISIBLE);
        }
    }

    /** A tap, after which the main looper runs (Butter Knife takes the next tap only then). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, checked to be of that class. */
    private static Intent opened(Activity from, Class<? extends Activity> screen) {
        // Each call takes one recorded intent off the shadow's list, so a later call does not see
        // it again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Of all the screens the activity has started, the one of that class (null if none). */
    private static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent found = null;
        // Drains every recorded intent and keeps the latest match the loop reaches. Afterwards
        // nothing remains recorded for that activity.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                found = intent;
            }
        }
        return found;
    }

    /** Answers the permission request the screen made last, as the user would. */
    private static void answerPermissions(Activity screen, boolean grant) {
        // Settles first so the screen has made its request before it is read.
        settle();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertNotNull("no permission was asked", request);
        // One result per requested permission, all granted or all denied together.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            // Granting on the application's shadow means later permission checks also pass, not
            // only this callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Handed back as the system's permission screen does, which also ends the request.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // dispatchRequestPermissionsResult is not public, so it is called by reflection with the
        // request's code and the answer intent, reaching the screen's permission callback.
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, request.requestCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, answer));
        settle();
    }

    /** Clicks the view showing exactly this text. */
    private static void click(Activity screen, String text) {
        // Searches the whole window from the decor view and clicks the first match found
        // depth-first.
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " on the screen", view);
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        // Matches only the full text. Buttons count too, since they are TextViews.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Parameters for a single-file image pick without capture, as a page asking for an image would
     * send.
     */
    private static WebChromeClient.FileChooserParams imageChooser() {
        return new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[] {"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
        };
    }
}
