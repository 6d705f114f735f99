/*
 * Keeps one lazily opened greenDAO database and one shared DaoSession in static fields.
 * getDaoSession builds the DaoMaster on first use through a MySQLiteOpenHelper on the application
 * context, then reuses a single session. The close methods reset this state, and the next
 * getDaoSession reopens the database.
 */
package com.velvovan.familybook.app.database;

import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.mvp.model.entity.DaoMaster;
import com.velvovan.familybook.mvp.model.entity.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager {

    /**
     * Volatile so the double-checked lock in getInstance cannot publish a partly constructed
     * instance to another thread.
     */
    private static volatile DaoManager manager = null;
    private static DaoMaster.OpenHelper helper;
    private static DaoMaster daoMaster;
    private static volatile DaoSession daoSession;
    private static final String DB_NAME = "FamilyBook.db";


    private DaoManager() {

    }

    public static DaoManager getInstance() {
        if (manager == null) {
            synchronized (DaoManager.class) {
                if (manager == null) {
                    manager = new DaoManager();
                }
            }
        }
        return manager;
    }

    /**
     * Package-private, and each call clears the existing session's identity cache, so later
     * queries reload entities instead of reusing objects loaded earlier.
     */
    DaoSession getDaoSession() {
        if (daoSession != null) {
            daoSession.clear();
        }
        if (daoSession == null) {
            synchronized (DaoManager.class) {
                if (daoMaster == null) {
                    daoMaster = getDaoMaster();
                }
                if (daoSession == null) {
                    daoSession = daoMaster.newSession();
                }
            }
        }
        return daoSession;
    }


    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // The helper is stored so that closeHelper can close the database later.
            helper = new MySQLiteOpenHelper(AppLifecyclesImpl.sApplication, DB_NAME, null);

            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }


    /**
     * Enables logging of generated SQL statements and their bound values.
     */
    public void setDebug() {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }


    public void closeConnection() {
        closeHelper();
        closeDaoSession();
    }


    public void closeHelper() {
        if (helper != null) {
            helper.close();
            helper = null;
            // The master wraps the database that was just closed, so it is dropped too and
            // getDaoMaster builds a new one.
            daoMaster = null;
        }
    }


    public void closeDaoSession() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }
}
