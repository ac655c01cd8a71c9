/*
 * Translates SettingLanguageTxtDB objects to and from rows of SETTING_LANGUAGE_TXT_DB for
 * greenDAO's AbstractDao, which calls bindValues when writing and readKey or readEntity when
 * reading cursors. The five columns keep one order everywhere: id, languageId, parentId, title,
 * introduce. A property's ordinal is its cursor offset and its bind index minus one, so adding or
 * moving a column means changing createTable, Properties, both bindValues and both readEntity
 * together.
 */
package co.bribenix.funcoffee.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps SettingLanguageTxtDB to table SETTING_LANGUAGE_TXT_DB, keyed by the long id in column "_id".
 */
public class SettingLanguageTxtDBDao extends AbstractDao<SettingLanguageTxtDB, Long> {

    public static final String TABLENAME = "SETTING_LANGUAGE_TXT_DB";

    /**
     * Properties of entity SettingLanguageTxtDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 must match the column order in createTable, since reads use offset plus
         * ordinal and binds use ordinal plus one.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property LanguageId = new Property(1, int.class, "languageId", false, "LANGUAGE_ID");
        public final static Property ParentId = new Property(2, int.class, "parentId", false, "PARENT_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Introduce = new Property(4, String.class, "introduce", false, "INTRODUCE");
    };


    public SettingLanguageTxtDBDao(DaoConfig config) {
        super(config);
    }
    
    public SettingLanguageTxtDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SETTING_LANGUAGE_TXT_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"LANGUAGE_ID\" INTEGER NOT NULL ," + // 1: languageId
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 2: parentId
                "\"TITLE\" TEXT," + // 3: title
                "\"INTRODUCE\" TEXT);"); // 4: introduce
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SETTING_LANGUAGE_TXT_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SettingLanguageTxtDB entity) {
        // Clears the reused statement first so that a null title or introduce is stored as NULL
        // rather than the previous row's text; the two int ids are widened to long for binding.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLanguageId());
        stmt.bindLong(3, entity.getParentId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(5, introduce);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SettingLanguageTxtDB entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLanguageId());
        stmt.bindLong(3, entity.getParentId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(5, introduce);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public SettingLanguageTxtDB readEntity(Cursor cursor, int offset) {
        // The id and both int columns are NOT NULL and are read directly; the two TEXT columns may
        // be NULL and are checked with isNull first.
        SettingLanguageTxtDB entity = new SettingLanguageTxtDB( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // languageId
            cursor.getInt(offset + 2), // parentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // introduce
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SettingLanguageTxtDB entity, int offset) {
        // Overwrites every field of an existing object from the row at offset, using the same
        // column positions as the constructor-based readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setLanguageId(cursor.getInt(offset + 1));
        entity.setParentId(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntroduce(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SettingLanguageTxtDB entity, long rowId) {
        // Copies the SQLite row id into the entity so the object and its key agree after an
        // insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SettingLanguageTxtDB entity) {
        // A null entity yields a null key rather than an exception; a non-null one boxes its
        // primitive id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
