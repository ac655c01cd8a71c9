/*
 * Reads and writes LanguageDB rows, which have a key and one optional text column, through
 * greenDAO's AbstractDao. The bindValues overloads fill the statement parameters for writes.
 * readEntity rebuilds an entity from a cursor at a given column offset. updateKeyAfterInsert
 * copies the assigned row id back into the entity. No relation query is kept for this entity.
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
 * Maps LanguageDB to table LANGUAGE_DB, keyed by the long id in column "_id".
 */
public class LanguageDBDao extends AbstractDao<LanguageDB, Long> {

    public static final String TABLENAME = "LANGUAGE_DB";

    /**
     * Properties of entity LanguageDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 must match the column order in createTable, the bindValues parameter
         * numbers minus one, and the readEntity offsets.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property EnglishTitle = new Property(1, String.class, "englishTitle", false, "ENGLISH_TITLE");
    };


    public LanguageDBDao(DaoConfig config) {
        super(config);
    }
    
    public LanguageDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE TABLE fails if LANGUAGE_DB already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LANGUAGE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"ENGLISH_TITLE\" TEXT);"); // 1: englishTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LANGUAGE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LanguageDB entity) {
        // Clearing first lets a null englishTitle stay unbound, which SQLite stores as NULL,
        // instead of reusing the value bound for the previous entity.
        stmt.clearBindings();
        // The primitive id is bound even when it is 0, so each inserted entity needs its own id to
        // satisfy the primary key.
        stmt.bindLong(1, entity.getId());
 
        String englishTitle = entity.getEnglishTitle();
        if (englishTitle != null) {
            stmt.bindString(2, englishTitle);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LanguageDB entity) {
        // Must bind exactly as the DatabaseStatement overload does.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String englishTitle = entity.getEnglishTitle();
        if (englishTitle != null) {
            stmt.bindString(2, englishTitle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public LanguageDB readEntity(Cursor cursor, int offset) {
        // A NULL ENGLISH_TITLE comes back as null rather than being read as a string.
        LanguageDB entity = new LanguageDB( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // englishTitle
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LanguageDB entity, int offset) {
        // Refills the given entity in place, in the same column order as the constructor-based
        // readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setEnglishTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LanguageDB entity, long rowId) {
        // Keeps the entity's id equal to the row id SQLite reports for the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LanguageDB entity) {
        // Null only for a null entity; the boxed primitive id is never null.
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
