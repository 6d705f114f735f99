/*
 * Opens one SharedPreferences file once, in the constructor, and reuses it for boolean reads and
 * writes by key.
 */
package com.velvovan.familybook.mvp.model.entity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One private SharedPreferences file, named by the caller.
 */
public class BaseSharedPreference {
    private final SharedPreferences mSp;

    public BaseSharedPreference(Context context, String fileName) {
        mSp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // later getBoolean sees the new value but a disk-write failure is not reported.
        mSp.edit().putBoolean(key, value).apply();
    }
}
