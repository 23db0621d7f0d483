/*
 * Holds one DAO per table for a single session, each built over its own copy of the shared
 * DaoConfig. The constructor clones each config from the map DaoMaster filled, sets that copy's
 * identity scope to the requested type, builds the DAO on it, and registers the DAO under its
 * entity class. The getters return those same DAO objects for the session's whole life, and
 * clearAllIdentityScopes empties the per-session entity caches.
 */
package com.galdara.commonbase.baselib.greendao;

import com.galdara.commonbase.baselib.bean.cityServiceBean.City12345SearchLocationInfoBean;
import com.galdara.commonbase.baselib.bean.cityServiceBean.CityBusPathPlanningSearchHistoryBean;
import com.galdara.commonbase.baselib.bean.downloadFile.DownloadFileBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeSearchHistoryBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig city12345SearchLocationInfoConfig;
    private final DaoConfig cityBusPathPlanningSearchHistoryConfig;
    private final DaoConfig downloadFileConfig;
    private final DaoConfig homeSearchHistoryConfig;
    private final DaoConfig userInfoConfig;

    private final City12345SearchLocationInfoBeanDao city12345SearchLocationInfoDao;
    private final CityBusPathPlanningSearchHistoryBeanDao cityBusPathPlanningSearchHistoryDao;
    private final DownloadFileBeanDao downloadFileDao;
    private final HomeSearchHistoryBeanDao homeSearchHistoryDao;
    private final UserInfoBeanDao userInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, 
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so the identity scope set next stays in this
        // session and does not reach the master's map or other sessions.
        city12345SearchLocationInfoConfig = daoConfigMap.get(City12345SearchLocationInfoBeanDao.class).clone();
        // The type picks the caching: IdentityScopeType.Session keeps loaded entities by key,
        // while None keeps no cache.
        city12345SearchLocationInfoConfig.initIdentityScope(type);

        cityBusPathPlanningSearchHistoryConfig = daoConfigMap.get(CityBusPathPlanningSearchHistoryBeanDao.class).clone();
        cityBusPathPlanningSearchHistoryConfig.initIdentityScope(type);

        downloadFileConfig = daoConfigMap.get(DownloadFileBeanDao.class).clone();
        downloadFileConfig.initIdentityScope(type);

        homeSearchHistoryConfig = daoConfigMap.get(HomeSearchHistoryBeanDao.class).clone();
        homeSearchHistoryConfig.initIdentityScope(type);

        userInfoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have a scope, so they use it from the start;
        // passing this lets each DAO reach its session.
        city12345SearchLocationInfoDao = new City12345SearchLocationInfoBeanDao(city12345SearchLocationInfoConfig, this);
        cityBusPathPlanningSearchHistoryDao = new CityBusPathPlanningSearchHistoryBeanDao(cityBusPathPlanningSearchHistoryConfig, this);
        downloadFileDao = new DownloadFileBeanDao(downloadFileConfig, this);
        homeSearchHistoryDao = new HomeSearchHistoryBeanDao(homeSearchHistoryConfig, this);
        userInfoDao = new UserInfoBeanDao(userInfoConfig, this);

        // Keying by entity class lets generic session calls such as insert(entity) find the right
        // DAO from the object's class.
        registerDao(City12345SearchLocationInfoBean.class, city12345SearchLocationInfoDao);
        registerDao(CityBusPathPlanningSearchHistoryBean.class, cityBusPathPlanningSearchHistoryDao);
        registerDao(DownloadFileBean.class, downloadFileDao);
        registerDao(HomeSearchHistoryBean.class, homeSearchHistoryDao);
        registerDao(UserInfoBean.class, userInfoDao);
    }
    
    /**
     * Dropping the cached entities makes later loads read rows again from the database, which
     * matters when rows changed outside these DAOs.
     */
    public void clearAllIdentityScopes() {
        city12345SearchLocationInfoConfig.clearIdentityScope();
        cityBusPathPlanningSearchHistoryConfig.clearIdentityScope();
        downloadFileConfig.clearIdentityScope();
        homeSearchHistoryConfig.clearIdentityScope();
        userInfoConfig.clearIdentityScope();
    }

    public City12345SearchLocationInfoBeanDao getCity12345SearchLocationInfoBeanDao() {
        return city12345SearchLocationInfoDao;
    }

    public CityBusPathPlanningSearchHistoryBeanDao getCityBusPathPlanningSearchHistoryBeanDao() {
        return cityBusPathPlanningSearchHistoryDao;
    }

    public DownloadFileBeanDao getDownloadFileBeanDao() {
        return downloadFileDao;
    }

    public HomeSearchHistoryBeanDao getHomeSearchHistoryBeanDao() {
        return homeSearchHistoryDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoDao;
    }

}
