/*
 * greenDAO accessor for an entity whose only column is its id. createTable and dropTable manage
 * the schema. The overrides bind the id into statements, read it from cursors, and copy the row id
 * generated on insert back into the entity. Index 0 is the id's position relative to a cursor
 * offset; in a statement it is bound as parameter 1.
 */
package com.galdara.commonbase.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galdara.commonbase.baselib.bean.cityServiceBean.City12345SearchLocationInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY12345_SEARCH_LOCATION_INFO_BEAN".
 */
public class City12345SearchLocationInfoBeanDao extends AbstractDao<City12345SearchLocationInfoBean, Long> {

    public static final String TABLENAME = "CITY12345_SEARCH_LOCATION_INFO_BEAN";

    public static class Properties {
        /**
         * Ordinal 0, Long, primary key, stored in column _id; readKey and readEntity depend on
         * this ordinal matching the cursor position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public City12345SearchLocationInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public City12345SearchLocationInfoBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite never reuse an id, even after the highest row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY12345_SEARCH_LOCATION_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY12345_SEARCH_LOCATION_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, City12345SearchLocationInfoBean entity) {
        // Statements are reused, so clearing matters. Without it, a null id would keep the
        // previous entity's binding.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id binds nothing, leaving the parameter NULL, so SQLite assigns the next id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, City12345SearchLocationInfoBean entity) {
        // Wraps the raw statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 3, for example, the id comes from cursor column 3, and a NULL column gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public boolean hasKey(City12345SearchLocationInfoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public City12345SearchLocationInfoBean readEntity(Cursor cursor, int offset) {
        City12345SearchLocationInfoBean entity = new City12345SearchLocationInfoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, City12345SearchLocationInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(City12345SearchLocationInfoBean entity, long rowId) {
        // Stores the generated row id in the entity, so later updates and deletes can find its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(City12345SearchLocationInfoBean entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

}
