/*
 * Per-session holder of the single CurUserInfoDao. The constructor copies the master's DaoConfig
 * for that DAO, gives the copy its own identity scope of the requested type, and registers the DAO
 * so the base session can send CurUserInfo operations to it.
 */
package com.velvovan.familybook.mvp.model.entity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

// Written in the form greenDAO 3.3.0 generates (its generator does not run in this build).

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig curUserInfoDaoConfig;

    private final CurUserInfoDao curUserInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the map shared by every session
        // the master creates; if the map has no CurUserInfoDao entry, get returns null and this
        // line throws.
        curUserInfoDaoConfig = daoConfigMap.get(CurUserInfoDao.class).clone();
        curUserInfoDaoConfig.initIdentityScope(type);

        curUserInfoDao = new CurUserInfoDao(curUserInfoDaoConfig, this);

        registerDao(CurUserInfo.class, curUserInfoDao);
    }

    /**
     * Empties the entities cached by this session's identity scope, so later loads go to the
     * database rather than returning earlier objects.
     */
    public void clear() {
        curUserInfoDaoConfig.clearIdentityScope();
    }
}
