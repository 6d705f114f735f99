// Stand-in for XXPermissions: requests runtime permissions through the activity's result registry.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private static int sRequestCount;
    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    /** The activity must be a ComponentActivity (every AppCompatActivity is). */
    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(mPermissions, permissions);
        return this;
    }

    @SuppressWarnings("unchecked")
    public void request(OnPermissionCallback callback) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) mActivity).getActivityResultRegistry().register(
                "XXPermissions#" + sRequestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    onResult(result, callback);
                });
        // This launches even when every permission is already granted, and an empty list gets no
        // callback at all, unlike XXPermissions, which checks the list first.
        launcher[0].launch(mPermissions.toArray(new String[0]));
    }

    private void onResult(Map<String, Boolean> result, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : mPermissions) {
            if (Boolean.TRUE.equals(result.get(p))) {
                granted.add(p);
            } else {
                denied.add(p);
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, p);
            }
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, never);
    }
}
