/*
 * Opens the schema-version database and, on a version change, hands the upgrade to MigrationHelper
 * instead of dropping tables outright. Creation on first open is inherited from SchemaOpenHelper.
 */
package com.galdara.commonbase.baselib.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * <p>Desc : 升级数据库时通过 MigrationHelper 迁移数据表，保留已有数据。
 * </p>
 */
public class MigratingOpenHelper extends DaoMaster.SchemaOpenHelper {

    public MigratingOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The callbacks forward to DaoMaster's static table helpers. The five DAO classes listed
        // match the tables DaoMaster manages.
        MigrationHelper.migrate(db, new MigrationHelper.MigrationCallback() {
                    @Override
                    public void createAllTables(Database db, boolean isUpdate) {
                        DaoMaster.createAllTables(db, isUpdate);
                    }

                    @Override
                    public void dropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db,ifExists);
                    }
                }, UserInfoBeanDao.class, HomeSearchHistoryBeanDao.class,
                CityBusPathPlanningSearchHistoryBeanDao.class,
                City12345SearchLocationInfoBeanDao.class, DownloadFileBeanDao.class);

    }
}
