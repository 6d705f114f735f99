package com.velvovan.familybook.app.utils;

import android.net.Uri;

/**
 * Builds a query string "k1=v1&k2=v2" with encoded values; null values are left out.
 */
public class NetReqUtils {

    public static String builderStr(String[] keys, String[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            // '&' comes only before a kept pair, so skipped values leave no gap, e.g. keys a, b
            // with values "x y", null give "a=x%20y".
            if (values[i] == null) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(Uri.encode(keys[i])).append('=').append(Uri.encode(values[i]));
        }
        return sb.toString();
    }
}
