package com.velvador.qlccar;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ApiClient;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.InputStream;

import java.lang.reflect.Field;

import java.net.URL;

import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Drives the app under Robolectric against the server replacement started in this process: the
 * screens are the app's own, started through intents as the app starts them.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Starts the server on a free loopback port with fresh state, and points the app at it. */
    public static void startServer() throws Exception {
        String url = "http://127.0.0.1:" + StubServer.start(0) + "/";
        System.setProperty(ApiClient.API_URL_PROPERTY, url);
        System.setProperty(ApiClient.OIL_URL_PROPERTY, url);
        System.setProperty(ApiClient.VERSION_URL_PROPERTY, url);
        SPUtils.getInstance().clear();
        // ButterKnife ignores clicks until a message it posts re-enables them; a test that ends
        // before the looper runs it would leave every later test's clicks ignored.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /** A returning user: the guide seen, the consent given, logged in with the code sent to tel. */
    public static void loggedIn(String tel) {
        SPUtils.getInstance().put("isFirst", true);
        SPUtils.getInstance().put("isFirstShow", true);
        ApiClient.getInstance().getApi().sendCode(tel).blockingFirst();
        String token = (String) ApiClient.getInstance().getApi().login(tel, StubServer.state().codes.get(tel))
                .blockingFirst().getResult();
        SPUtils.getInstance().put("token", token);
    }

    /** The device's location switched on and allowed, as on a phone in use. */
    public static void locationOn() {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return controller.get();
    }

    /** Starts the screen that the given one asked for last. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Runs the main looper until the condition holds, letting background calls answer. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending calls to the server answer and their results reach the screen. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls a back-office route of the server, as tests and tries do for steps the app never takes. */
    public static String admin(String pathAndQuery) throws Exception {
        URL url = new URL(System.getProperty(ApiClient.API_URL_PROPERTY) + pathAndQuery);
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Taps the photo view (again after a moment, as the picker ignores taps within 800 ms of its
     * last opening), and hands back the given file as the picker's choice.
     */
    public static void pick(Activity screen, int photoView, File file) {
        await("the picker", () -> {
            screen.findViewById(photoView).performClick();
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        shadowOf(screen).getNextStartedActivity();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        List<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        settle();
    }

    /** The text of the last toast (the app's toasts carry their text in a view of their own). */
    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() != null ? texts(toast.getView()) : ShadowToast.getTextOfLatestToast();
    }

    /** The texts a person sees on the screen, in layout order, separated by " | ". */
    public static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out, false);
        return out.toString();
    }

    /**
     * What a page-state cover over the view shows: the texts of the visible views stacked after
     * it in the frames around it, "spinner" for a progress spinner, "" when nothing covers it.
     */
    public static String cover(View view) {
        StringBuilder out = new StringBuilder();
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup frame = (ViewGroup) child.getParent();
            if (frame instanceof FrameLayout) {
                for (int i = frame.indexOfChild(child) + 1; i < frame.getChildCount(); i++) {
                    collect(frame.getChildAt(i), out, true);
                }
            }
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out, boolean spinners) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (spinners && view instanceof ProgressBar) {
            out.append(out.length() > 0 ? " | " : "").append("spinner");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, spinners);
            }
        }
    }
}
