/*
 * Maps DownloadFileBean objects to rows of the DOWNLOAD_FILE_BEAN SQLite table for greenDAO. The
 * eight columns appear in one shared order, id first, in four places: the Properties ordinals, the
 * createTable column list, the 1-based bind positions in bindValues and the 0-based cursor offsets
 * in readEntity. AbstractDao calls bindValues on insert and update and readEntity on query
 * results. After an insert it calls updateKeyAfterInsert to write the new row id back into the
 * entity. Changing one column means changing it in all four places together.
 */
package com.galdara.commonbase.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galdara.commonbase.baselib.bean.downloadFile.DownloadFileBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_FILE_BEAN".
 */
public class DownloadFileBeanDao extends AbstractDao<DownloadFileBean, Long> {

    public static final String TABLENAME = "DOWNLOAD_FILE_BEAN";

    /**
     * Query handles for the columns. The first argument is the ordinal, which matches the cursor
     * offset in readEntity; the boolean marks the primary key; the last string is the SQL column
     * name. Id maps to "_id", not "ID".
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property BizType = new Property(2, String.class, "bizType", false, "BIZ_TYPE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property FilePath = new Property(5, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileSize = new Property(6, Long.class, "fileSize", false, "FILE_SIZE");
        public final static Property CreateDate = new Property(7, Long.class, "createDate", false, "CREATE_DATE");
    }


    public DownloadFileBeanDao(DaoConfig config) {
        super(config);
    }

    public DownloadFileBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false the CREATE statement fails if the table is already there.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so it is SQLite's rowid, and AUTOINCREMENT keeps ids of
        // deleted rows from being issued again. FILE_SIZE and CREATE_DATE are stored as integers
        // and read back as Long.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_FILE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"BIZ_TYPE\" TEXT," + // 2: bizType
                "\"URL\" TEXT," + // 3: url
                "\"FILE_NAME\" TEXT," + // 4: fileName
                "\"FILE_PATH\" TEXT," + // 5: filePath
                "\"FILE_SIZE\" INTEGER," + // 6: fileSize
                "\"CREATE_DATE\" INTEGER);"); // 7: createDate
    }

    /**
     * With ifExists false, dropping a table that does not exist raises an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_FILE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadFileBean entity) {
        // Clearing first leaves every parameter NULL until it is bound. A null field therefore
        // writes NULL rather than a value left from an earlier entity on a reused statement.
        stmt.clearBindings();

        // A null id is left unbound, so the insert writes NULL into _id and SQLite assigns the
        // next rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String bizType = entity.getBizType();
        if (bizType != null) {
            stmt.bindString(3, bizType);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(6, filePath);
        }

        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(7, fileSize);
        }

        Long createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(8, createDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadFileBean entity) {
        // Wraps the Android statement and delegates to the DatabaseStatement overload, so both
        // paths bind the same positions.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public boolean hasKey(DownloadFileBean entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public DownloadFileBean readEntity(Cursor cursor, int offset) {
        DownloadFileBean entity = new DownloadFileBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadFileBean entity, int offset) {
        // The isNull checks keep a NULL column as null in the entity, rather than whatever value
        // getLong or getString would return for it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBizType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileSize(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCreateDate(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadFileBean entity, long rowId) {
        // rowId is the inserted row's rowid, which equals _id because _id is INTEGER PRIMARY KEY.
        // For example, if the largest _id ever used is 41, the entity's id becomes 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadFileBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

}
