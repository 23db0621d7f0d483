/*
 * Maps HomeSearchHistoryBean objects, an id and one history text, to the HOME_SEARCH_HISTORY_BEAN
 * table for greenDAO. The Properties ordinals, the createTable column order, bind positions 1 and
 * 2 and cursor offsets 0 and 1 all follow one order. AbstractDao binds on insert and update, reads
 * on queries, and puts the new rowid back into the entity after an insert.
 */
package com.galdara.commonbase.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galdara.commonbase.baselib.bean.homeBean.HomeSearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_SEARCH_HISTORY_BEAN".
 */
public class HomeSearchHistoryBeanDao extends AbstractDao<HomeSearchHistoryBean, Long> {

    public static final String TABLENAME = "HOME_SEARCH_HISTORY_BEAN";

    /**
     * These constants are lower-case, unlike those in DownloadFileBeanDao, so query code refers to
     * Properties.id and Properties.history.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property history = new Property(1, String.class, "history", false, "HISTORY");
    }


    public HomeSearchHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public HomeSearchHistoryBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT it is the rowid, which lets
        // updateKeyAfterInsert use the insert's row id as the key.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_SEARCH_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HISTORY\" TEXT);"); // 1: history
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeSearchHistoryBean entity) {
        // Resetting means an entity with a null history binds NULL, not a string left over from an
        // earlier bind.
        stmt.clearBindings();

        // A null id leaves _id unbound on insert so SQLite picks it. For example, after rows 1 to
        // 5 the next insert gets 6.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(2, history);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeSearchHistoryBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public boolean hasKey(HomeSearchHistoryBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public HomeSearchHistoryBean readEntity(Cursor cursor, int offset) {
        HomeSearchHistoryBean entity = new HomeSearchHistoryBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeSearchHistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A NULL HISTORY column becomes a null history, not an empty string.
        entity.setHistory(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeSearchHistoryBean entity, long rowId) {
        // Storing the generated id lets a later update or delete of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeSearchHistoryBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

}
