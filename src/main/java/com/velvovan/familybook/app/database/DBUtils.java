package com.velvovan.familybook.app.database;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Static access to the app's greenDAO session for any registered entity class.
 */
public class DBUtils {

    public static <T> QueryBuilder<T> getQueryBuilder(Class<T> entityClass) {
        // The entity class must be registered in the DAO session, or greenDAO throws.
        return DaoManager.getInstance().getDaoSession().queryBuilder(entityClass);
    }

    public static <T> void deleteAll(Class<T> entityClass) {
        // Removes every row of that entity.
        DaoManager.getInstance().getDaoSession().deleteAll(entityClass);
    }

    public static <T> void insertOrReplace(T entity) {
        // A row with the same primary key is replaced.
        DaoManager.getInstance().getDaoSession().insertOrReplace(entity);
    }
}
