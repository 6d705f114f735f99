/*
 * Checks whether the Alipay or WeChat app is installed by asking the PackageManager for its
 * package.
 */
package com.velvovan.cytero_utils_library;

import android.content.Context;
import android.content.pm.PackageManager;

public class KbAppUtil {

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // The lookup throws NameNotFoundException for a package that is not there, and that
            // becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
