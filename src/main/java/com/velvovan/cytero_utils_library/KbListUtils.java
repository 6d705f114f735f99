/*
 * Null-safe emptiness checks: a null list counts the same as an empty one.
 */
package com.velvovan.cytero_utils_library;

import java.util.List;

public class KbListUtils {

    public static boolean isNotNull(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNull(List<?> list) {
        return !isNotNull(list);
    }
}
