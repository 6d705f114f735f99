package com.velvovan.cytero_utils_library;

import com.google.gson.JsonObject;

public class KbStrUtil {

    /**
     * A flat JSON object pairing keys and values by index; every value is a JSON string (null stays
     * null), e.g. {"bookid":"3"}.
     */
    public static String getJson(String[] keys, String[] values) {
        JsonObject json = new JsonObject();
        // values must be at least as long as keys, and extra values are ignored. A repeated key
        // keeps the last value.
        for (int i = 0; i < keys.length; i++) {
            json.addProperty(keys[i], values[i]);
        }
        return json.toString();
    }

    /**
     * The string, or "" for null.
     */
    public static String getStr(String str) {
        return str != null ? str : "";
    }
}
