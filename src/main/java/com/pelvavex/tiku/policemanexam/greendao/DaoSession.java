/*
 * Holds one greenDAO DAO for each of seven entity tables over a shared Database, each with its own
 * cloned config and identity scope. For each table, the constructor copies the config from the
 * map, sets up its identity cache, builds the DAO against this session and registers it by entity
 * class. Registration lets the session's generic entity methods find the right DAO. clear()
 * empties those caches, and the getters hand out the DAOs built once in the constructor.
 */
package com.pelvavex.tiku.policemanexam.greendao;

import com.pelvavex.tiku.policemanexam.bean.TableOfCarouselBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfCollectBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfExampaperData;
import com.pelvavex.tiku.policemanexam.bean.TableOfExampaperListBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfMyAnswerBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfRefreshBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the table configs, and they own the identity caches that
     * clear() empties.
     */
    private final DaoConfig tableOfCarouselBeanDaoConfig;
    private final DaoConfig tableOfCollectBeanDaoConfig;
    private final DaoConfig tableOfExampaperDataDaoConfig;
    private final DaoConfig tableOfExampaperListBeanDaoConfig;
    private final DaoConfig tableOfMyAnswerBeanDaoConfig;
    private final DaoConfig tableOfRefreshBeanDaoConfig;
    private final DaoConfig tableOfUserinfoBeanDaoConfig;

    private final TableOfCarouselBeanDao tableOfCarouselBeanDao;
    private final TableOfCollectBeanDao tableOfCollectBeanDao;
    private final TableOfExampaperDataDao tableOfExampaperDataDao;
    private final TableOfExampaperListBeanDao tableOfExampaperListBeanDao;
    private final TableOfMyAnswerBeanDao tableOfMyAnswerBeanDao;
    private final TableOfRefreshBeanDao tableOfRefreshBeanDao;
    private final TableOfUserinfoBeanDao tableOfUserinfoBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the seven DAO classes, because a missing one
     * makes get return null and the clone call throw.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope out of the shared map's config, so two
        // sessions opened from the same map do not share cached entities.
        tableOfCarouselBeanDaoConfig = daoConfigMap.get(TableOfCarouselBeanDao.class).clone();
        // type chooses the caching: with IdentityScopeType.Session, loads of the same key return
        // the same object, and with None no cache is kept.
        tableOfCarouselBeanDaoConfig.initIdentityScope(type);

        tableOfCollectBeanDaoConfig = daoConfigMap.get(TableOfCollectBeanDao.class).clone();
        tableOfCollectBeanDaoConfig.initIdentityScope(type);

        tableOfExampaperDataDaoConfig = daoConfigMap.get(TableOfExampaperDataDao.class).clone();
        tableOfExampaperDataDaoConfig.initIdentityScope(type);

        tableOfExampaperListBeanDaoConfig = daoConfigMap.get(TableOfExampaperListBeanDao.class).clone();
        tableOfExampaperListBeanDaoConfig.initIdentityScope(type);

        tableOfMyAnswerBeanDaoConfig = daoConfigMap.get(TableOfMyAnswerBeanDao.class).clone();
        tableOfMyAnswerBeanDaoConfig.initIdentityScope(type);

        tableOfRefreshBeanDaoConfig = daoConfigMap.get(TableOfRefreshBeanDao.class).clone();
        tableOfRefreshBeanDaoConfig.initIdentityScope(type);

        tableOfUserinfoBeanDaoConfig = daoConfigMap.get(TableOfUserinfoBeanDao.class).clone();
        tableOfUserinfoBeanDaoConfig.initIdentityScope(type);

        // Each DAO reads its config's identity scope when it is built, so every config must be
        // initialized before this point.
        tableOfCarouselBeanDao = new TableOfCarouselBeanDao(tableOfCarouselBeanDaoConfig, this);
        tableOfCollectBeanDao = new TableOfCollectBeanDao(tableOfCollectBeanDaoConfig, this);
        tableOfExampaperDataDao = new TableOfExampaperDataDao(tableOfExampaperDataDaoConfig, this);
        tableOfExampaperListBeanDao = new TableOfExampaperListBeanDao(tableOfExampaperListBeanDaoConfig, this);
        tableOfMyAnswerBeanDao = new TableOfMyAnswerBeanDao(tableOfMyAnswerBeanDaoConfig, this);
        tableOfRefreshBeanDao = new TableOfRefreshBeanDao(tableOfRefreshBeanDaoConfig, this);
        tableOfUserinfoBeanDao = new TableOfUserinfoBeanDao(tableOfUserinfoBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, and entity-level calls on the session
        // such as insert(entity) look the DAO up by class, so an unregistered class would fail.
        registerDao(TableOfCarouselBean.class, tableOfCarouselBeanDao);
        registerDao(TableOfCollectBean.class, tableOfCollectBeanDao);
        registerDao(TableOfExampaperData.class, tableOfExampaperDataDao);
        registerDao(TableOfExampaperListBean.class, tableOfExampaperListBeanDao);
        registerDao(TableOfMyAnswerBean.class, tableOfMyAnswerBeanDao);
        registerDao(TableOfRefreshBean.class, tableOfRefreshBeanDao);
        registerDao(TableOfUserinfoBean.class, tableOfUserinfoBeanDao);
    }
    
    /**
     * Empties every table's identity cache so that later loads read fresh rows instead of
     * returning cached objects, and leaves the stored data untouched.
     */
    public void clear() {
        tableOfCarouselBeanDaoConfig.clearIdentityScope();
        tableOfCollectBeanDaoConfig.clearIdentityScope();
        tableOfExampaperDataDaoConfig.clearIdentityScope();
        tableOfExampaperListBeanDaoConfig.clearIdentityScope();
        tableOfMyAnswerBeanDaoConfig.clearIdentityScope();
        tableOfRefreshBeanDaoConfig.clearIdentityScope();
        tableOfUserinfoBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO created in the constructor, so repeated calls give the
     * same instance.
     */
    public TableOfCarouselBeanDao getTableOfCarouselBeanDao() {
        return tableOfCarouselBeanDao;
    }

    public TableOfCollectBeanDao getTableOfCollectBeanDao() {
        return tableOfCollectBeanDao;
    }

    public TableOfExampaperDataDao getTableOfExampaperDataDao() {
        return tableOfExampaperDataDao;
    }

    public TableOfExampaperListBeanDao getTableOfExampaperListBeanDao() {
        return tableOfExampaperListBeanDao;
    }

    public TableOfMyAnswerBeanDao getTableOfMyAnswerBeanDao() {
        return tableOfMyAnswerBeanDao;
    }

    public TableOfRefreshBeanDao getTableOfRefreshBeanDao() {
        return tableOfRefreshBeanDao;
    }

    public TableOfUserinfoBeanDao getTableOfUserinfoBeanDao() {
        return tableOfUserinfoBeanDao;
    }

}
