/*
 * Reads and writes CoffeeMenuDB rows for greenDAO. Each Properties ordinal is also the column's
 * position in createTable and the cursor offset in readEntity; plus one, it is the bind index in
 * bindValues. All three must change together. Inserts go through bindValues and then
 * updateKeyAfterInsert, and loads go through readKey and readEntity; no session is handed to
 * entities, as CoffeeMenuDB has no relations.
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
 * Maps CoffeeMenuDB to table COFFEE_MENU_DB, keyed by the long id in column "_id".
 */
public class CoffeeMenuDBDao extends AbstractDao<CoffeeMenuDB, Long> {

    /**
     * Must equal the name quoted in createTable and dropTable, which repeat it as literals.
     */
    public static final String TABLENAME = "COFFEE_MENU_DB";

    /**
     * Properties of entity CoffeeMenuDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks id as the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property LanguageId = new Property(1, int.class, "languageId", false, "LANGUAGE_ID");
        public final static Property Img = new Property(2, String.class, "img", false, "IMG");
        public final static Property ImgLight = new Property(3, String.class, "imgLight", false, "IMG_LIGHT");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
    };


    public CoffeeMenuDBDao(DaoConfig config) {
        super(config);
    }
    
    public CoffeeMenuDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COFFEE_MENU_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"LANGUAGE_ID\" INTEGER NOT NULL ," + // 1: languageId
                "\"IMG\" TEXT," + // 2: img
                "\"IMG_LIGHT\" TEXT," + // 3: imgLight
                "\"TITLE\" TEXT);"); // 4: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COFFEE_MENU_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CoffeeMenuDB entity) {
        // Clearing first matters because null strings are skipped, not bound: a reused statement
        // whose last entity had img set would otherwise write that old img for an entity whose img
        // is null.
        stmt.clearBindings();
        // Bind indexes are 1-based, one above each property's ordinal, so id is 1 and title is 5.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLanguageId());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
 
        String imgLight = entity.getImgLight();
        if (imgLight != null) {
            stmt.bindString(4, imgLight);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CoffeeMenuDB entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; the two
        // must stay in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLanguageId());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
 
        String imgLight = entity.getImgLight();
        if (imgLight != null) {
            stmt.bindString(4, imgLight);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the entity's column 0
        // is at offset + 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public CoffeeMenuDB readEntity(Cursor cursor, int offset) {
        // The text columns may hold NULL and map to null fields; languageId is read directly
        // because the table declares it NOT NULL.
        CoffeeMenuDB entity = new CoffeeMenuDB( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // languageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // img
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgLight
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // title
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CoffeeMenuDB entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setLanguageId(cursor.getInt(offset + 1));
        entity.setImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgLight(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CoffeeMenuDB entity, long rowId) {
        // For an INTEGER PRIMARY KEY column SQLite's row id is the key itself, so it is copied
        // into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CoffeeMenuDB entity) {
        // Since id is a primitive, any non-null entity has a key, 0 if never set.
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
