/*
 * Keeps user data across a greenDAO schema change. migrate builds a DaoConfig for each DAO class
 * to learn its table name and columns, then copies each existing table into a temporary table.
 * Next it has the callback drop and recreate the whole schema, and finally copies back only the
 * columns that both the old copy and the new DAO have. The copies must exist before dropAllTables
 * runs, and restoring must come after createAllTables. Columns new to the schema keep their SQL
 * defaults, and columns the new schema removes are lost.
 */
package com.galdara.commonbase.baselib.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>Desc : 数据库升级时迁移数据：先把每张表的数据复制到临时表，删表重建后再按新旧表共有的列拷回来。
 * 没有传进来的 DAO 的表只会被删掉重建，数据不保留。
 * </p>
 */
public final class MigrationHelper {

    /**
     * The caller supplies schema-wide drop and create. migrate calls dropAllTables with true and
     * createAllTables with false, so creation fails if any table survived the drop.
     */
    public interface MigrationCallback {

        void createAllTables(Database db, boolean ifNotExists);

        void dropAllTables(Database db, boolean ifExists);
    }

    private static final String TEMP_SUFFIX = "_TEMP";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, MigrationCallback callback,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Every config is built before any table is touched, so if building one throws, migrate
        // stops before anything is copied or dropped.
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        for (DaoConfig config : configs) {
            copyToTempTable(db, config.tablename);
        }
        callback.dropAllTables(db, true);
        callback.createAllTables(db, false);
        for (DaoConfig config : configs) {
            restoreFromTempTable(db, config);
        }
    }

    private static void copyToTempTable(Database db, String tableName) {
        String tempTable = tableName + TEMP_SUFFIX;
        // A copy left over under the same name is dropped first, so CREATE ... AS SELECT does not
        // fail on an existing table.
        db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
        // A table that an older schema never had has nothing to keep.
        if (!tableExists(db, tableName)) {
            return;
        }
        // CREATE TEMPORARY TABLE ... AS SELECT copies the rows and column names but no keys or
        // constraints, and the copy lasts only for this connection.
        db.execSQL("CREATE TEMPORARY TABLE \"" + tempTable + "\" AS SELECT * FROM \"" + tableName + "\"");
    }

    private static void restoreFromTempTable(Database db, DaoConfig config) {
        String tempTable = config.tablename + TEMP_SUFFIX;
        // No copy means the table is new in this schema, so it stays empty.
        if (!tableExists(db, tempTable)) {
            return;
        }
        List<String> oldColumns = getColumns(db, tempTable);
        List<String> columns = new ArrayList<>();
        // Keeps the new DAO's columns that the old copy also has. For example, old columns _id and
        // URL with new columns _id, URL and FILE_SIZE give "_id","URL".
        for (String column : config.allColumns) {
            if (oldColumns.contains(column)) {
                columns.add("\"" + column + "\"");
            }
        }
        // When no column is shared the INSERT is skipped, but the copy is still dropped below.
        if (!columns.isEmpty()) {
            String joined = String.join(",", columns);
            db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + joined + ") SELECT " + joined
                    + " FROM \"" + tempTable + "\"");
        }
        db.execSQL("DROP TABLE \"" + tempTable + "\"");
    }

    private static boolean tableExists(Database db, String tableName) {
        // sqlite_temp_master is searched as well because the copies are temporary tables, and
        // sqlite_master does not list those.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM (SELECT name FROM sqlite_master UNION ALL "
                + "SELECT name FROM sqlite_temp_master) WHERE name = ?", new String[]{tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        // LIMIT 0 returns no rows but still reports the result's column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null);
        try {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
    }
}
