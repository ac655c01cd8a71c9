/*
 * Reads and writes ContinentDB rows for greenDAO, with Properties ordinals matching the
 * createTable column order, the readEntity offsets and, plus one, the bind indexes. Unlike
 * CoffeeMenuDBDao, it keeps its DaoSession and hands it to every entity it attaches, which is what
 * lets ContinentDB load its coffees.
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
 * Maps ContinentDB to table CONTINENT_DB, keyed by the long id in column "_id".
 */
public class ContinentDBDao extends AbstractDao<ContinentDB, Long> {

    public static final String TABLENAME = "CONTINENT_DB";

    /**
     * Properties of entity ContinentDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property LanguageId = new Property(2, int.class, "languageId", false, "LANGUAGE_ID");
        public final static Property Sort = new Property(3, int.class, "sort", false, "SORT");
    };

    /**
     * Null when the config-only constructor is used; entities attached then get a null session,
     * and getCountryCoffeeDBs throws for them.
     */
    private DaoSession daoSession;


    public ContinentDBDao(DaoConfig config) {
        super(config);
    }
    
    public ContinentDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TITLE may be NULL; LANGUAGE_ID and SORT are NOT NULL to match their int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTINENT_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"LANGUAGE_ID\" INTEGER NOT NULL ," + // 2: languageId
                "\"SORT\" INTEGER NOT NULL );"); // 3: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTINENT_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContinentDB entity) {
        // Cleared first because a null title is skipped, not bound, and would otherwise keep the
        // previous entity's title in a reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // The two ints are always bound, at indexes 3 and 4, after the optional title.
        stmt.bindLong(3, entity.getLanguageId());
        stmt.bindLong(4, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContinentDB entity) {
        // Mirrors the DatabaseStatement overload; keep both binding orders identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getLanguageId());
        stmt.bindLong(4, entity.getSort());
    }

    @Override
    protected final void attachEntity(ContinentDB entity) {
        // The base class attaches first, then the entity gets the session it needs for its
        // relation.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ContinentDB readEntity(Cursor cursor, int offset) {
        // Title is the only column checked for NULL; the others are read straight as numbers.
        ContinentDB entity = new ContinentDB( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getInt(offset + 2), // languageId
            cursor.getInt(offset + 3) // sort
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContinentDB entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLanguageId(cursor.getInt(offset + 2));
        entity.setSort(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContinentDB entity, long rowId) {
        // The SQLite row id equals the INTEGER PRIMARY KEY value, so it becomes the entity id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContinentDB entity) {
        // A non-null entity always yields a key because id is a primitive long.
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
