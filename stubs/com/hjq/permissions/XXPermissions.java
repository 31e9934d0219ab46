// Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (the library is not served by any
// registry): checks permissions, asks Android for the missing ones and reports the answer, and
// opens the app's settings page.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Permission requests: {@code XXPermissions.with(activity).permission(...).request(callback)}.
 */
public final class XXPermissions {

    private static final AtomicInteger NEXT_REQUEST = new AtomicInteger();

    private final Activity activity;
    private final LinkedHashSet<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts a request on behalf of the given activity.
     */
    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    /**
     * Adds permissions to ask for.
     */
    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Answers at once when every permission is already held, else asks Android for the missing
     * ones and answers from the user's choice.
     */
    public void request(final OnPermission callback) {
        final String[] asked = permissions.toArray(new String[0]);
        List<String> missing = new ArrayList<>();
        for (String permission : asked) {
            if (!isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.hasPermission(new ArrayList<>(Arrays.asList(asked)), true);
            return;
        }
        if (activity instanceof ComponentActivity) {
            final AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                    "XXPermissions#" + NEXT_REQUEST.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    new ActivityResultCallback<Map<String, Boolean>>() {
                        @Override
                        public void onActivityResult(Map<String, Boolean> result) {
                            launcher.get().unregister();
                            deliver(activity, asked, result, callback);
                        }
                    }));
            launcher.get().launch(missing.toArray(new String[0]));
        } else {
            PermissionFragment.request(activity, asked, missing.toArray(new String[0]), callback);
        }
    }

    /**
     * Whether every given permission is held.
     */
    public static boolean isHasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens this app's page in the system settings, where permissions can be granted by hand.
     */
    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sorts the asked permissions by Android's answer (those not in the answer were already held)
     * and calls the callback: hasPermission when any is held, noPermission when any was refused.
     * A refusal is permanent when Android would no longer show a rationale for it.
     */
    static void deliver(Activity activity, String[] asked, Map<String, Boolean> answers,
                        OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean quick = false;
        for (String permission : asked) {
            Boolean answer = answers.get(permission);
            if (answer == null ? isGranted(activity, permission) : answer) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    quick = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.noPermission(denied, quick);
        }
    }

    /**
     * Headless fragment that asks for permissions on behalf of an activity that has no
     * activity-result registry, and removes itself once Android answers.
     */
    public static final class PermissionFragment extends Fragment {

        private String[] asked;
        private String[] missing;
        private OnPermission callback;

        static void request(Activity activity, String[] asked, String[] missing, OnPermission callback) {
            PermissionFragment fragment = new PermissionFragment();
            fragment.asked = asked;
            fragment.missing = missing;
            fragment.callback = callback;
            FragmentManager manager = activity.getFragmentManager();
            manager.beginTransaction().add(fragment, "XXPermissions#" + NEXT_REQUEST.incrementAndGet())
                    .commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (missing == null) {
                // Recreated by the system after the request was made: nobody waits for the answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing, NEXT_REQUEST.incrementAndGet() & 0xff);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null && activity != null) {
                Map<String, Boolean> answers = new HashMap<>();
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    answers.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
                }
                deliver(activity, asked, answers, callback);
            }
        }
    }
}
