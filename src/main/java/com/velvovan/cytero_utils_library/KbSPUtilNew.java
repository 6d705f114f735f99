/*
 * Wraps one private SharedPreferences table for boolean reads and writes.
 */
package com.velvovan.cytero_utils_library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences table by name; needs KbBase.init first.
 */
public class KbSPUtilNew {
    private final SharedPreferences mSp;

    public KbSPUtilNew(String tableName) {
        // The table is opened from KbBase.sApp, so building this before KbBase.init throws a
        // NullPointerException.
        mSp = KbBase.sApp.getSharedPreferences(tableName, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean def) {
        return mSp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        // apply() writes to disk in the background, but later reads see the value at once.
        mSp.edit().putBoolean(key, value).apply();
    }
}
