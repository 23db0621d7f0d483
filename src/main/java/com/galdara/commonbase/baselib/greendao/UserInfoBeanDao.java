/*
 * Maps UserInfoBean objects to rows of the SQLite table USER_INFO through greenDAO's AbstractDao,
 * using the Long id stored in column _id as the key. Properties gives each of the 41 columns a
 * fixed ordinal from 0 to 40. createTable declares the columns in that order, both bindValues
 * methods write parameter ordinal+1, and both readEntity methods read cursor column
 * offset+ordinal, so all four must stay aligned. An entity inserted with a null id gets its new
 * SQLite rowid written back through updateKeyAfterInsert, and getKey, hasKey and readKey then use
 * that id.
 */
package com.galdara.commonbase.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    /**
     * Same table name that createTable and dropTable hard-code in their SQL, so renaming the table
     * means changing all three strings together.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) and maps to column _id, which createTable
         * declares as INTEGER PRIMARY KEY AUTOINCREMENT; readKey and both readEntity methods read
         * it from cursor column offset+0.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal gives the cursor column relative to the offset and, plus one, the statement
         * parameter index; for userName, ordinal 1 means cursor column offset+1 and parameter 2 in
         * bindValues.
         */
        public final static Property userName = new Property(1, String.class, "userName", false, "USERNAME");
        public final static Property nickName = new Property(2, String.class, "nickName", false, "NICKNAME");
        public final static Property account = new Property(3, String.class, "account", false, "ACCOUNT");
        public final static Property userIcon = new Property(4, String.class, "userIcon", false, "USERICON");
        public final static Property token = new Property(5, String.class, "token", false, "TOKEN");
        public final static Property phone = new Property(6, String.class, "phone", false, "PHONE");
        /**
         * Unlike most columns, which are the property name upper-cased with no separator
         * (USERNAME, NICKNAME), this one is USER_ID, so hand-written SQL or raw cursor lookups
         * must use the columnName held here rather than derive it.
         */
        public final static Property userId = new Property(7, String.class, "userId", false, "USER_ID");
        public final static Property email = new Property(8, String.class, "email", false, "EMAIL");
        public final static Property qqUserName = new Property(9, String.class, "qqUserName", false, "QQUSERNAME");
        public final static Property qqUserIcon = new Property(10, String.class, "qqUserIcon", false, "QQUSERICON");
        /**
         * The Java constant is qqId while the property name string is qqID and the column is QQID;
         * query code should refer to Properties.qqId and not rebuild any of these strings.
         */
        public final static Property qqId = new Property(11, String.class, "qqID", false, "QQID");
        public final static Property wxUserName = new Property(12, String.class, "wxUserName", false, "WXUSERNAME");
        public final static Property wxUserIcon = new Property(13, String.class, "wxUserIcon", false, "WXUSERICON");
        /**
         * As with qqId, the constant wxId and the name string wxID differ in case; the column is
         * WXID at ordinal 14, parameter 15.
         */
        public final static Property wxId = new Property(14, String.class, "wxID", false, "WXID");
        public final static Property wbUserName = new Property(15, String.class, "wbUserName", false,
                "WBUSERNAME");
        public final static Property wbUserIcon = new Property(16, String.class, "wbUserIcon", false,
                "WBUSERICON");
        /**
         * Same case mismatch as qqId and wxId: constant wbId, name wbID, column WBID at ordinal
         * 17.
         */
        public final static Property wbId = new Property(17, String.class, "wbID", false, "WBID");
        public final static Property aliId = new Property(18, String.class, "aliId", false, "ALIID");
        public final static Property isIdentify = new Property(19, String.class, "isIdentify", false,
                "ISIDENTIFY");
        public final static Property isPrivacyPassword = new Property(20, String.class,
                "isPrivacyPassword", false, "ISPRIVACYPASSWORD");
        public final static Property realName = new Property(21, String.class, "realName", false, "REALNAME");
        /**
         * Constant realId, name realID, column REALID; ordinal 22 pairs with parameter 23 in
         * bindValues and the setRealID call in readEntity.
         */
        public final static Property realId = new Property(22, String.class, "realID", false, "REALID");
        public final static Property idCard = new Property(23, String.class, "idCard", false, "IDCARD");
        public final static Property realType = new Property(24, String.class, "realType", false, "REALTYPE");
        public final static Property previousPhoto = new Property(25, String.class, "previousPhoto",
                false, "PREVIOUSPHOTO");
        public final static Property isPassword = new Property(26, String.class, "isPassword", false,
                "ISPASSWORD");
        /**
         * Besides the Long key, this is the only numeric property: it is typed Integer and its
         * column INTEGER, so bindValues uses bindLong and readEntity uses getInt for ordinal 27.
         */
        public final static Property useCircle = new Property(27, Integer.class, "useCircle", false,
                "USECIRCLE");
        public final static Property imInform = new Property(28, String.class, "imInform", false, "IMINFORM");
        public final static Property commentInform = new Property(29, String.class, "commentInform", false,
                "COMMENTINFORM");
        public final static Property attentionInform = new Property(30, String.class, "attentionInform",
                false, "ATTENTIONINFORM");
        public final static Property systemInform = new Property(31, String.class, "systemInform", false,
                "SYSTEMINFORM");
        public final static Property userPrivacyAgreement = new Property(32, String.class,
                "userPrivacyAgreement", false, "USERPRIVACYAGREEMENT");
        public final static Property verifyStatus = new Property(33, String.class, "verifyStatus", false,
                "VERIFYSTATUS");
        public final static Property appealStatus = new Property(34, String.class, "appealStatus", false,
                "APPEALSTATUS");
        public final static Property applyUnbindStatus = new Property(35, String.class,
                "applyUnbindStatus", false, "APPLYUNBINDSTATUS");
        public final static Property faceEnable = new Property(36, String.class, "faceEnable", false,
                "FACEENABLE");
        public final static Property cardType = new Property(37, String.class, "cardType", false,
                "CARDTYPE");
        public final static Property shotToken = new Property(38, String.class, "shotToken", false,
                "SHOTTOKEN");
        public final static Property isFingerprint = new Property(39, String.class, "isFingerprint", false,
                "ISFINGERPRINT");
        /**
         * Last ordinal; a new column would take ordinal 41, plus a matching line in createTable, a
         * parameter 42 in both bindValues methods and a column offset+41 read in both readEntity
         * methods.
         */
        public final static Property appUserId = new Property(40, String.class, "appUserId", false,
                "APPUSERID");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession handed to the superclass.
     */
    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor but also passes the owning DaoSession to the
     * superclass.
     */
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table exists; with false SQLite raises an error for an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals, because readEntity reads by
        // position (offset+ordinal) and not by name. AUTOINCREMENT makes SQLite hand out keys that
        // are not reused after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERNAME\" TEXT," + // 1: userName
                "\"NICKNAME\" TEXT," + // 2: nickName
                "\"ACCOUNT\" TEXT," + // 3: account
                "\"USERICON\" TEXT," + // 4: userIcon
                "\"TOKEN\" TEXT," + // 5: token
                "\"PHONE\" TEXT," + // 6: phone
                "\"USER_ID\" TEXT," + // 7: userId
                "\"EMAIL\" TEXT," + // 8: email
                "\"QQUSERNAME\" TEXT," + // 9: qqUserName
                "\"QQUSERICON\" TEXT," + // 10: qqUserIcon
                "\"QQID\" TEXT," + // 11: qqID
                "\"WXUSERNAME\" TEXT," + // 12: wxUserName
                "\"WXUSERICON\" TEXT," + // 13: wxUserIcon
                "\"WXID\" TEXT," + // 14: wxID
                "\"WBUSERNAME\" TEXT," + // 15: wbUserName
                "\"WBUSERICON\" TEXT," + // 16: wbUserIcon
                "\"WBID\" TEXT," + // 17: wbID
                "\"ALIID\" TEXT," + // 18: aliId
                "\"ISIDENTIFY\" TEXT," + // 19: isIdentify
                "\"ISPRIVACYPASSWORD\" TEXT," + // 20: isPrivacyPassword
                "\"REALNAME\" TEXT," + // 21: realName
                "\"REALID\" TEXT," + // 22: realID
                "\"IDCARD\" TEXT," + // 23: idCard
                "\"REALTYPE\" TEXT," + // 24: realType
                "\"PREVIOUSPHOTO\" TEXT," + // 25: previousPhoto
                "\"ISPASSWORD\" TEXT," + // 26: isPassword
                "\"USECIRCLE\" INTEGER," + // 27: useCircle
                "\"IMINFORM\" TEXT," + // 28: imInform
                "\"COMMENTINFORM\" TEXT," + // 29: commentInform
                "\"ATTENTIONINFORM\" TEXT," + // 30: attentionInform
                "\"SYSTEMINFORM\" TEXT," + // 31: systemInform
                "\"USERPRIVACYAGREEMENT\" TEXT," + // 32: userPrivacyAgreement
                "\"VERIFYSTATUS\" TEXT," + // 33: verifyStatus
                "\"APPEALSTATUS\" TEXT," + // 34: appealStatus
                "\"APPLYUNBINDSTATUS\" TEXT," + // 35: applyUnbindStatus
                "\"FACEENABLE\" TEXT," + // 36: faceEnable
                "\"CARDTYPE\" TEXT," + // 37: cardType
                "\"SHOTTOKEN\" TEXT," + // 38: shotToken
                "\"ISFINGERPRINT\" TEXT," + // 39: isFingerprint
                "\"APPUSERID\" TEXT);"); // 40: appUserId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no USER_INFO table, SQLite reports an error instead of ignoring
        // the drop.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared statement for the greenDAO Database wrapper; the
     * SQLiteStatement overload below must bind the same values at the same indices.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Null fields are skipped rather than bound, so clearing first resets every parameter to
        // NULL; without it a reused statement would keep the previous entity's value in any column
        // this entity leaves null.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, which on an INTEGER PRIMARY KEY column makes
        // SQLite assign the next rowid; updateKeyAfterInsert then stores that rowid in the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Parameter indices are 1-based, one more than the Properties ordinal: userName is ordinal
        // 1 and parameter 2, and the pattern continues up to appUserId at ordinal 40 and parameter
        // 41.
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(4, account);
        }

        String userIcon = entity.getUserIcon();
        if (userIcon != null) {
            stmt.bindString(5, userIcon);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }

        String qqUserName = entity.getQqUserName();
        if (qqUserName != null) {
            stmt.bindString(10, qqUserName);
        }

        String qqUserIcon = entity.getQqUserIcon();
        if (qqUserIcon != null) {
            stmt.bindString(11, qqUserIcon);
        }

        String qqID = entity.getQqID();
        if (qqID != null) {
            stmt.bindString(12, qqID);
        }

        String wxUserName = entity.getWxUserName();
        if (wxUserName != null) {
            stmt.bindString(13, wxUserName);
        }

        String wxUserIcon = entity.getWxUserIcon();
        if (wxUserIcon != null) {
            stmt.bindString(14, wxUserIcon);
        }

        String wxID = entity.getWxID();
        if (wxID != null) {
            stmt.bindString(15, wxID);
        }

        String wbUserName = entity.getWbUserName();
        if (wbUserName != null) {
            stmt.bindString(16, wbUserName);
        }

        String wbUserIcon = entity.getWbUserIcon();
        if (wbUserIcon != null) {
            stmt.bindString(17, wbUserIcon);
        }

        String wbID = entity.getWbID();
        if (wbID != null) {
            stmt.bindString(18, wbID);
        }

        String aliId = entity.getAliId();
        if (aliId != null) {
            stmt.bindString(19, aliId);
        }

        String isIdentify = entity.getIsIdentify();
        if (isIdentify != null) {
            stmt.bindString(20, isIdentify);
        }

        String isPrivacyPassword = entity.getIsPrivacyPassword();
        if (isPrivacyPassword != null) {
            stmt.bindString(21, isPrivacyPassword);
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(22, realName);
        }

        String realID = entity.getRealID();
        if (realID != null) {
            stmt.bindString(23, realID);
        }

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(24, idCard);
        }

        String realType = entity.getRealType();
        if (realType != null) {
            stmt.bindString(25, realType);
        }

        String previousPhoto = entity.getPreviousPhoto();
        if (previousPhoto != null) {
            stmt.bindString(26, previousPhoto);
        }

        String isPassword = entity.getIsPassword();
        if (isPassword != null) {
            stmt.bindString(27, isPassword);
        }

        // The Integer is widened to long for bindLong; a useCircle of 3 is bound as 3L and stored
        // in the INTEGER column USECIRCLE.
        Integer useCircle = entity.getUseCircle();
        if (useCircle != null) {
            stmt.bindLong(28, useCircle);
        }

        String imInform = entity.getImInform();
        if (imInform != null) {
            stmt.bindString(29, imInform);
        }

        String commentInform = entity.getCommentInform();
        if (commentInform != null) {
            stmt.bindString(30, commentInform);
        }

        String attentionInform = entity.getAttentionInform();
        if (attentionInform != null) {
            stmt.bindString(31, attentionInform);
        }

        String systemInform = entity.getSystemInform();
        if (systemInform != null) {
            stmt.bindString(32, systemInform);
        }

        String userPrivacyAgreement = entity.getUserPrivacyAgreement();
        if (userPrivacyAgreement != null) {
            stmt.bindString(33, userPrivacyAgreement);
        }

        String verifyStatus = entity.getVerifyStatus();
        if (verifyStatus != null) {
            stmt.bindString(34, verifyStatus);
        }

        String appealStatus = entity.getAppealStatus();
        if (appealStatus != null) {
            stmt.bindString(35, appealStatus);
        }

        String applyUnbindStatus = entity.getApplyUnbindStatus();
        if (applyUnbindStatus != null) {
            stmt.bindString(36, applyUnbindStatus);
        }

        String faceEnable = entity.getFaceEnable();
        if (faceEnable != null) {
            stmt.bindString(37, faceEnable);
        }

        String cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindString(38, cardType);
        }

        String shotToken = entity.getShotToken();
        if (shotToken != null) {
            stmt.bindString(39, shotToken);
        }

        String isFingerprint = entity.getIsFingerprint();
        if (isFingerprint != null) {
            stmt.bindString(40, isFingerprint);
        }

        // Parameter 41 is the last; the statement's column list must have exactly 41 placeholders
        // in Properties order for these indices to land correctly.
        String appUserId = entity.getAppUserId();
        if (appUserId != null) {
            stmt.bindString(41, appUserId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the two
     * bodies must change together or the two code paths would write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Resets all parameters to NULL so that fields skipped below for being null do not keep
        // values from an earlier entity bound to this statement.
        stmt.clearBindings();

        // Leaving id unbound when null lets SQLite choose the key on insert, exactly as in the
        // other overload.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(4, account);
        }

        String userIcon = entity.getUserIcon();
        if (userIcon != null) {
            stmt.bindString(5, userIcon);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }

        String qqUserName = entity.getQqUserName();
        if (qqUserName != null) {
            stmt.bindString(10, qqUserName);
        }

        String qqUserIcon = entity.getQqUserIcon();
        if (qqUserIcon != null) {
            stmt.bindString(11, qqUserIcon);
        }

        String qqID = entity.getQqID();
        if (qqID != null) {
            stmt.bindString(12, qqID);
        }

        String wxUserName = entity.getWxUserName();
        if (wxUserName != null) {
            stmt.bindString(13, wxUserName);
        }

        String wxUserIcon = entity.getWxUserIcon();
        if (wxUserIcon != null) {
            stmt.bindString(14, wxUserIcon);
        }

        String wxID = entity.getWxID();
        if (wxID != null) {
            stmt.bindString(15, wxID);
        }

        String wbUserName = entity.getWbUserName();
        if (wbUserName != null) {
            stmt.bindString(16, wbUserName);
        }

        String wbUserIcon = entity.getWbUserIcon();
        if (wbUserIcon != null) {
            stmt.bindString(17, wbUserIcon);
        }

        String wbID = entity.getWbID();
        if (wbID != null) {
            stmt.bindString(18, wbID);
        }

        String aliId = entity.getAliId();
        if (aliId != null) {
            stmt.bindString(19, aliId);
        }

        String isIdentify = entity.getIsIdentify();
        if (isIdentify != null) {
            stmt.bindString(20, isIdentify);
        }

        String isPrivacyPassword = entity.getIsPrivacyPassword();
        if (isPrivacyPassword != null) {
            stmt.bindString(21, isPrivacyPassword);
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(22, realName);
        }

        String realID = entity.getRealID();
        if (realID != null) {
            stmt.bindString(23, realID);
        }

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(24, idCard);
        }

        String realType = entity.getRealType();
        if (realType != null) {
            stmt.bindString(25, realType);
        }

        String previousPhoto = entity.getPreviousPhoto();
        if (previousPhoto != null) {
            stmt.bindString(26, previousPhoto);
        }

        String isPassword = entity.getIsPassword();
        if (isPassword != null) {
            stmt.bindString(27, isPassword);
        }

        // Widened from Integer to long for bindLong, matching parameter 28 and the INTEGER column.
        Integer useCircle = entity.getUseCircle();
        if (useCircle != null) {
            stmt.bindLong(28, useCircle);
        }

        String imInform = entity.getImInform();
        if (imInform != null) {
            stmt.bindString(29, imInform);
        }

        String commentInform = entity.getCommentInform();
        if (commentInform != null) {
            stmt.bindString(30, commentInform);
        }

        String attentionInform = entity.getAttentionInform();
        if (attentionInform != null) {
            stmt.bindString(31, attentionInform);
        }

        String systemInform = entity.getSystemInform();
        if (systemInform != null) {
            stmt.bindString(32, systemInform);
        }

        String userPrivacyAgreement = entity.getUserPrivacyAgreement();
        if (userPrivacyAgreement != null) {
            stmt.bindString(33, userPrivacyAgreement);
        }

        String verifyStatus = entity.getVerifyStatus();
        if (verifyStatus != null) {
            stmt.bindString(34, verifyStatus);
        }

        String appealStatus = entity.getAppealStatus();
        if (appealStatus != null) {
            stmt.bindString(35, appealStatus);
        }

        String applyUnbindStatus = entity.getApplyUnbindStatus();
        if (applyUnbindStatus != null) {
            stmt.bindString(36, applyUnbindStatus);
        }

        String faceEnable = entity.getFaceEnable();
        if (faceEnable != null) {
            stmt.bindString(37, faceEnable);
        }

        String cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindString(38, cardType);
        }

        String shotToken = entity.getShotToken();
        if (shotToken != null) {
            stmt.bindString(39, shotToken);
        }

        String isFingerprint = entity.getIsFingerprint();
        if (isFingerprint != null) {
            stmt.bindString(40, isFingerprint);
        }

        String appUserId = entity.getAppUserId();
        if (appUserId != null) {
            stmt.bindString(41, appUserId);
        }
    }

    /**
     * The key is always the first column of this entity's block in the cursor; a NULL there yields
     * null rather than the 0 that getLong would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * An entity counts as having a key only when its id is non-null; one built in memory and not
     * yet inserted normally has a null id until updateKeyAfterInsert sets it.
     */
    @Override
    public boolean hasKey(UserInfoBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the superclass that the three-argument readEntity can refill an
     * existing instance through its setters instead of always building a new one.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from one cursor row. offset is the cursor index of the _id column: with
     * offset 0 the columns are read from 0 to 40, and with offset 5, for a row where five other
     * columns come first, from 5 to 45.
     */
    @Override
    @SuppressWarnings("Duplicates")
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments go to UserInfoBean's 41-argument constructor in Properties order, so that
        // constructor's parameter order must match; each isNull check turns an SQL NULL into a
        // Java null instead of the 0 or empty default a getter could give.
        UserInfoBean entity = new UserInfoBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // account
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userIcon
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // token
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // email
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // qqUserName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // qqUserIcon
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // qqID
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // wxUserName
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // wxUserIcon
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // wxID
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // wbUserName
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // wbUserIcon
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // wbID
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // aliId
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // isIdentify
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // isPrivacyPassword
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // realName
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // realID
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // idCard
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // realType
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // previousPhoto
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // isPassword
                cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // useCircle
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // imInform
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // commentInform
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // attentionInform
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // systemInform
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // userPrivacyAgreement
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // verifyStatus
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // appealStatus
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // applyUnbindStatus
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // faceEnable
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // cardType
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // shotToken
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // isFingerprint
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40) // appUserId
        );
        // A new instance is returned on every call; the three-argument overload is the one that
        // reuses an existing object.
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row at the given offset; every field
     * is set, so values from the entity's earlier state are all replaced, with NULL columns
     * becoming null.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // The id is replaced too, so after this call the entity's key is whatever the row holds,
        // even null if the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEmail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setQqUserName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQqUserIcon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQqID(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWxUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWxUserIcon(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWxID(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWbUserName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWbUserIcon(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWbID(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAliId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsIdentify(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsPrivacyPassword(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRealName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRealID(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIdCard(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRealType(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPreviousPhoto(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsPassword(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // getInt reads the INTEGER column back into the Integer field that bindValues wrote with
        // bindLong; a NULL column sets the field to null instead of 0.
        entity.setUseCircle(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setImInform(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCommentInform(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAttentionInform(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSystemInform(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setUserPrivacyAgreement(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setVerifyStatus(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setAppealStatus(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setApplyUnbindStatus(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setFaceEnable(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setCardType(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setShotToken(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setIsFingerprint(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // Column offset+40 is the last one read; a cursor with fewer columns after the offset
        // would fail here or earlier in the reads.
        entity.setAppUserId(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
    }

    /**
     * Called after an insert with the rowid SQLite returned; because _id is an INTEGER PRIMARY KEY
     * it is the same value as the key, so the entity and the table now agree.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // Stores the new key in the entity so hasKey and getKey see it; an entity inserted into an
        // empty table, for example, receives rowid 1 and from then on getId returns 1.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns the entity's id, which is null until the entity has been inserted or loaded through
     * readEntity.
     */
    @Override
    public Long getKey(UserInfoBean entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

}
