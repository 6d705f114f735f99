/*
 * Collects the app label and the device brand, id and version for statistics calls, and takes the
 * device values from KbDeviceUtils.
 */
package com.velvovan.familybook.app.utils;

import android.content.Context;

import com.velvovan.cytero_utils_library.KbDeviceUtils;

/**
 * App and device details for the statistics calls.
 */
public class GeneralUtils {

    public static String getAppName(Context context) {
        // The application label from the manifest, resolved through the PackageManager, so a
        // string resource gives its localised text.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getBrand(Context context) {
        return KbDeviceUtils.getDeviceBrand();
    }

    public static String getDeviceId(Context context) {
        return KbDeviceUtils.getDeviceId(context);
    }

    public static String getVersionName(Context context) {
        return KbDeviceUtils.getVersionName(context);
    }
}
