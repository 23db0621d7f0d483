/*
 * greenDAO accessor mapping an id-only search-history entity to its own table. The static
 * createTable and dropTable set up and remove the schema. The instance overrides bind the id on
 * insert, rebuild entities from cursor rows, and write the generated row id back into the entity.
 * The id sits at ordinal 0 relative to a cursor offset and is bound as statement parameter 1.
 */
package com.galdara.commonbase.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galdara.commonbase.baselib.bean.cityServiceBean.CityBusPathPlanningSearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY_BUS_PATH_PLANNING_SEARCH_HISTORY_BEAN".
 */
public class CityBusPathPlanningSearchHistoryBeanDao extends AbstractDao<CityBusPathPlanningSearchHistoryBean, Long> {

    public static final String TABLENAME = "CITY_BUS_PATH_PLANNING_SEARCH_HISTORY_BEAN";

    public static class Properties {
        /**
         * Ordinal 0, Long, primary key, column _id; cursor reads use this ordinal as the column
         * position past the offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public CityBusPathPlanningSearchHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public CityBusPathPlanningSearchHistoryBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, creation on a database that already has the table is a no-op
        // rather than an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, SQLite never hands out an id again, even once the row holding it is
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_BUS_PATH_PLANNING_SEARCH_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_BUS_PATH_PLANNING_SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityBusPathPlanningSearchHistoryBean entity) {
        // Clears bindings left by the previous use of this reused statement, so an entity with a
        // null id cannot inherit another's id.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, letting SQLite pick the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityBusPathPlanningSearchHistoryBean entity) {
        // Adapts the raw SQLite statement to the shared binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // For example, at offset 2 the id is read from cursor column 2, and a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public boolean hasKey(CityBusPathPlanningSearchHistoryBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public CityBusPathPlanningSearchHistoryBean readEntity(Cursor cursor, int offset) {
        CityBusPathPlanningSearchHistoryBean entity = new CityBusPathPlanningSearchHistoryBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityBusPathPlanningSearchHistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(CityBusPathPlanningSearchHistoryBean entity, long rowId) {
        // Puts the generated row id into the entity, so it can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityBusPathPlanningSearchHistoryBean entity) {
        // Returns null for a null entity rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

}
