package com.velvovan.familybook.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.velvovan.familybook.mvp.model.entity.DaoMaster;

/**
 * Open helper of FamilyBook.db; creates the tables of schema version 1 on first open.
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    /**
     * name is the database file name; a null factory uses default cursors.
     */
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
