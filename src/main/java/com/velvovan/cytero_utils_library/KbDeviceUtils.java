/*
 * Reads the device brand, the ANDROID_ID and the app's own versionName, for callers such as the
 * statistics reports.
 */
package com.velvovan.cytero_utils_library;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public class KbDeviceUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        // On Android 8 and later, ANDROID_ID differs per app signing key and per user, not only
        // per device.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The app's versionName, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // versionName can still be null when the manifest sets none; only a missing package
            // maps to "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
