/*
 * Maps CurUserInfo objects to and from rows of the CUR_USER_INFO SQLite table for greenDAO's
 * AbstractDao. Writes go through bindValues, which fills statement parameters 1 to 5 in the column
 * order set by Properties and createTable; reads go through readEntity, which reads cursor columns
 * offset+0 to offset+4 in that same order. The id column is the key: an entity inserted without an
 * id gets its SQLite row id written back through updateKeyAfterInsert, and getKey and hasKey let
 * the base class tell saved entities from unsaved ones. Reordering any one of these column lists
 * without the others shifts values into the wrong fields.
 */
package com.velvovan.familybook.mvp.model.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

// Written in the form greenDAO 3.3.0 generates for CurUserInfo (its generator does not run in this build).

/**
 * DAO for table "CUR_USER_INFO".
 */
public class CurUserInfoDao extends AbstractDao<CurUserInfo, Long> {

    public static final String TABLENAME = "CUR_USER_INFO";

    /**
     * Properties of entity CurUserInfo, read by DaoConfig for the column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that bindValues and readEntity depend on; the
         * true flag marks "_id" as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property HeadUrl = new Property(3, String.class, "headUrl", false, "HEAD_URL");
        public final static Property LoinPsd = new Property(4, String.class, "loinPsd", false, "LOIN_PSD");
    }

    /**
     * This constructor takes no session; the one below also links the DAO to a DaoSession, which
     * is the form DaoSession uses when it builds this DAO.
     */
    public CurUserInfoDao(DaoConfig config) {
        super(config);
    }

    public CurUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CUR_USER_INFO"
        // (...), which does nothing when the table exists; with false, an existing table makes
        // execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so a row inserted with a NULL
        // _id is given a fresh row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CUR_USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"HEAD_URL\" TEXT," + // 3: headUrl
                "\"LOIN_PSD\" TEXT);"); // 4: loinPsd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUR_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurUserInfo entity) {
        // Clearing first matters because the statement is reused: a parameter left unbound below
        // for a null field must become SQL NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        // Parameter indexes are 1-based, each one the column ordinal plus one; a null field stays
        // unbound and is stored as NULL.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(4, headUrl);
        }

        String loinPsd = entity.getLoinPsd();
        if (loinPsd != null) {
            stmt.bindString(5, loinPsd);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CurUserInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(4, headUrl);
        }

        String loinPsd = entity.getLoinPsd();
        if (loinPsd != null) {
            stmt.bindString(5, loinPsd);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL _id comes back as null rather than whatever number
        // getLong gives for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CurUserInfo readEntity(Cursor cursor, int offset) {
        // offset lets a row's columns start anywhere in the cursor; with offset 0, column 0 is _id
        // and column 4 is LOIN_PSD, and each NULL becomes a Java null.
        CurUserInfo entity = new CurUserInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headUrl
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // loinPsd
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CurUserInfo entity, int offset) {
        // Overwrites every field of an existing object in place, setting a field to null when its
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLoinPsd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CurUserInfo entity, long rowId) {
        // Stores the row id that SQLite assigned, for example 1 for the first row put into an
        // empty table, so the object now has a key for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CurUserInfo entity) {
        // Accepts a null entity and returns null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CurUserInfo entity) {
        // Unlike getKey, this throws on a null entity; a null id means the entity has not been
        // inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on these entities by key.
        return true;
    }
}
