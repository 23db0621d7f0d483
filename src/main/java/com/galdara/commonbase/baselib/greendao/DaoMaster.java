/*
 * Builds the SQLite schema version 2 for the five DAOs listed here and hands out sessions that use
 * them. The static helpers create or drop each table. SchemaOpenHelper stamps the database file
 * with SCHEMA_VERSION and creates the tables on first open, while DevOpenHelper upgrades by
 * discarding every table. A DaoMaster instance registers the DAO classes into daoConfigMap, and
 * newSession passes that map to each DaoSession it creates.
 */
package com.galdara.commonbase.baselib.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both open helpers and the superclass constructor receive this value, so raising it sends an
     * older database file through onUpgrade; a file stored at 1 calls onUpgrade(db, 1, 2).
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // SchemaOpenHelper.onCreate passes false here, since a fresh database has no tables yet.
        City12345SearchLocationInfoBeanDao.createTable(db, ifNotExists);
        CityBusPathPlanningSearchHistoryBeanDao.createTable(db, ifNotExists);
        DownloadFileBeanDao.createTable(db, ifNotExists);
        HomeSearchHistoryBeanDao.createTable(db, ifNotExists);
        UserInfoBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        City12345SearchLocationInfoBeanDao.dropTable(db, ifExists);
        CityBusPathPlanningSearchHistoryBeanDao.dropTable(db, ifExists);
        DownloadFileBeanDao.dropTable(db, ifExists);
        HomeSearchHistoryBeanDao.dropTable(db, ifExists);
        UserInfoBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all tables on upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession createSession(Context context, String dbName) {
        // Because this is a DevOpenHelper, any version change of the file discards the stored
        // rows.
        DevOpenHelper helper = new DevOpenHelper(context, dbName);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public static class DevOpenHelper extends SchemaOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so a table missing from the old schema does not stop the drop, and
            // onCreate then rebuilds the current tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database adapter so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // These registrations fill daoConfigMap, which DaoSession reads by these same classes; an
        // unregistered DAO would make its lookup there return null.
        registerDaoClass(City12345SearchLocationInfoBeanDao.class);
        registerDaoClass(CityBusPathPlanningSearchHistoryBeanDao.class);
        registerDaoClass(DownloadFileBeanDao.class);
        registerDaoClass(HomeSearchHistoryBeanDao.class);
        registerDaoClass(UserInfoBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session scope keeps one in-memory entity per key for as long as the session lives.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
