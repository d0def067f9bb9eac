/*
 * greenDAO session that owns the one DAO for TTDramaModel. The constructor copies the shared
 * config, gives that copy an identity scope of the requested type, builds the DAO on it and
 * registers the DAO with the base session, so entity lookups through the session reach it.
 */
package com.taltevio.video.greenDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig tTDramaModelDaoConfig;

    private final TTDramaModelDao tTDramaModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the config in the map, and a map
        // with no entry for TTDramaModelDao makes this line throw a NullPointerException.
        tTDramaModelDaoConfig = daoConfigMap.get(TTDramaModelDao.class).clone();
        tTDramaModelDaoConfig.initIdentityScope(type);

        tTDramaModelDao = new TTDramaModelDao(tTDramaModelDaoConfig, this);

        registerDao(TTDramaModel.class, tTDramaModelDao);
    }

    /**
     * Empties the identity-scope cache of loaded entities without touching any database rows.
     */
    public void clear() {
        tTDramaModelDaoConfig.clearIdentityScope();
    }

    public TTDramaModelDao getTTDramaModelDao() {
        return tTDramaModelDao;
    }

}
