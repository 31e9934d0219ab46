/*
 * Runs the app from its launcher entry in one Robolectric test against the in-process stub server,
 * printing what each screen shows instead of asserting on it. Each step waits through
 * AppDriver.await or settle before the next screen is read, because the server answers
 * asynchronously. The login code is read back from a back-office route in smsCode, so the whole
 * path needs no device and no real SMS.
 */
package com.velvador.qlccar;

import static com.velvador.qlccar.AppDriver.await;
import static com.velvador.qlccar.AppDriver.launch;
import static com.velvador.qlccar.AppDriver.next;
import static com.velvador.qlccar.AppDriver.settle;
import static com.velvador.qlccar.AppDriver.startServer;
import static com.velvador.qlccar.AppDriver.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * The README's start command: starts the server replacement, then the manifest's launcher
 * activity under Robolectric, and goes the way a new user goes (the guide, consent, login with the
 * code the server sent, the main tabs), printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTour {

    @Test
    public void tour() throws Exception {
        // The server must be running before any screen or smsCode talks to it.
        startServer();
        // The number can be set with -Dtour.phone, otherwise the default is used; the same number
        // keys the server's code map that the wait below checks.
        String tel = System.getProperty("tour.phone", "13912345678");
        // The device: location switched on and allowed, as on a phone in use.
        AppDriver.locationOn();

        // Resolves the launcher activity the way the home screen would, limited to this app's
        // package, so the tour starts from whatever the manifest declares instead of naming a
        // class.
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws IndexOutOfBoundsException when no launcher
        // activity is declared.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(start, PackageManager.MATCH_ALL).get(0);
        @SuppressWarnings("unchecked")
        Class<Activity> launcherClass = (Class<Activity>) Class.forName(launcher.activityInfo.name);
        Activity guide = launch(launcherClass, start);
        android.view.ViewGroup banner = guide.findViewById(R.id.banner_guide_background);
        // The launcher screen must be the guide: its banner's first child has to be a ViewPager,
        // or this cast fails.
        print(guide, ((androidx.viewpager.widget.ViewPager) banner.getChildAt(0)).getAdapter().getCount()
                + " guide pages; on the last one: " + ((android.widget.TextView) guide.findViewById(R.id.btn_guide_enter)).getText());
        // next(guide) on the following line takes the screen this click starts.
        guide.findViewById(R.id.btn_guide_enter).performClick();

        Activity login = next(guide);
        // The consent dialog is taken as the latest dialog shown, so no other dialog may open
        // between the login screen starting and this line.
        Dialog consent = ShadowDialog.getLatestDialog();
        print(login, "consent dialog: " + texts(consent.getWindow().getDecorView()));
        consent.findViewById(R.id.navigation_confirm_use).performClick();
        ((EditText) login.findViewById(R.id.edit_phone_number)).setText(tel);
        login.findViewById(R.id.get_auth_code).performClick();
        // Asking for a code is asynchronous; waiting until the server has stored one for this
        // number keeps smsCode from reading too early.
        await("the code", () -> StubServer.state().codes.containsKey(tel));
        String code = smsCode(tel);
        // Lets the login screen handle the server's answer before its text is printed.
        settle();
        print(login, "after asking for a code for " + tel + " (the SMS says " + code + "): " + texts(login));
        ((EditText) login.findViewById(R.id.edit_auth_code)).setText(code);
        login.findViewById(R.id.form_submit).performClick();
        // The wait ends only once the login screen has started its next activity.
        await("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);

        Activity main = next(login);
        print(main, "home tab: " + texts(main));
        // The three tabs are clicked in this order, and each print is labelled with the tab id's
        // resource entry name.
        for (int tab : new int[] {R.id.truck_manger_pager_tab, R.id.customer_service_pager_tab, R.id.mine_pager_tab}) {
            main.findViewById(tab).performClick();
            settle();
            print(main, main.getResources().getResourceEntryName(tab) + ": " + texts(main));
        }
        StubServer.stop();
    }

    /** The code as the user reads it from the SMS: the server's back-office route. */
    private static String smsCode(String tel) throws Exception {
        // The API URL property must end with a slash, since the route is appended directly; the
        // number goes into the query unencoded, which suits an all-digit number.
        String url = System.getProperty(app.network.ApiClient.API_URL_PROPERTY) + "admin/Customer/Code?tel=" + tel;
        String body = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The answer is JSON whose result field holds the code as a string; without that field
        // getAsString is called on null and throws NullPointerException.
        return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("result").getAsString();
    }

    private static void print(Activity screen, String shown) {
        // Each line reads "== <simple class name> == <text>".
        System.out.println("== " + screen.getClass().getSimpleName() + " == " + shown);
    }
}
