/*
 * Runs an action behind Android runtime permissions through XXPermissions. If every permission is
 * already held, the action runs at once. Otherwise a dialog shows the caller's reason, and only
 * its confirm button starts the system request. That request then either runs the action or shows
 * a missing-permission toast.
 */
package com.velvovan.familybook.app.tool;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.handler.ToastHandler;

import java.util.List;

/**
 * Runtime permissions through XXPermissions: the reason is shown before the system request, and
 * onGranted runs only once every permission is granted.
 */
public class PermissionTool {

    /**
     * The storage write permission, given as a single name for the one-permission overload.
     */
    public static String filePermission() {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    public static void requestPermission(Activity activity, String reason, String permission, Runnable onGranted) {
        requestPermission(activity, new String[]{permission}, reason, onGranted);
    }

    public static void requestPermission(Activity activity, String[] permissions, String reason, Runnable onGranted) {
        // No dialog is shown when all permissions are held, so onGranted then runs synchronously
        // inside this call, on the caller's thread.
        if (XXPermissions.isGranted(activity, permissions)) {
            onGranted.run();
            return;
        }
        // Cancel has no listener: the dialog just closes and onGranted never runs.
        new AlertDialog.Builder(activity)
                .setMessage(reason)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> XXPermissions.with(activity).permission(permissions)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> granted, boolean all) {
                                // A partial grant reports all as false, so the action does not
                                // run.
                                if (all) onGranted.run();
                            }

                            @Override
                            public void onDenied(@NonNull List<String> denied, boolean never) {
                                // The toast is shown whether the denial is temporary or permanent;
                                // the never flag is not used.
                                ToastHandler.setToast(R.string.lack_necessary_permissions);
                            }
                        }))
                .show();
    }
}
