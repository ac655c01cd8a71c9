/*
 * GreenDao data access object that maps CoffeDetailInfoDB entities to the COFFE_DETAIL_INFO_DB
 * table, which has twelve columns. Each Properties entry's ordinal equals the column's statement
 * parameter index minus one and its cursor offset. That shared order ties together the DDL, both
 * bindValues overloads and both readEntity methods, so a column change must be made in all of
 * them. The long _id column is the key and is set back on the entity after an insert.
 */
package co.bribenix.funcoffee.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CoffeDetailInfoDBDao extends AbstractDao<CoffeDetailInfoDB, Long> {

    /**
     * Same name as the literal used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "COFFE_DETAIL_INFO_DB";

    /**
     * Properties of entity CoffeDetailInfoDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments: ordinal, Java type, property name, primary-key flag, column name. Only Id is
         * the key, mapped to "_id".
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property CategoryId = new Property(1, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property TitleShort = new Property(3, String.class, "titleShort", false, "TITLE_SHORT");
        public final static Property Img = new Property(4, String.class, "img", false, "IMG");
        public final static Property ImgTop = new Property(5, String.class, "imgTop", false, "IMG_TOP");
        public final static Property Introduce = new Property(6, String.class, "introduce", false, "INTRODUCE");
        public final static Property LanguageId = new Property(7, int.class, "languageId", false, "LANGUAGE_ID");
        public final static Property ImgSmall = new Property(8, String.class, "imgSmall", false, "IMG_SMALL");
        public final static Property ImgText = new Property(9, String.class, "imgText", false, "IMG_TEXT");
        public final static Property Sort = new Property(10, int.class, "sort", false, "SORT");
        public final static Property State = new Property(11, String.class, "state", false, "STATE");
    };

    /**
     * Stays null when the config-only constructor is used; attachEntity passes it to every entity
     * it attaches.
     */
    private DaoSession daoSession;


    public CoffeDetailInfoDBDao(DaoConfig config) {
        super(config);
    }
    
    public CoffeDetailInfoDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so creating the table
        // again does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields (id, categoryId, languageId, sort) are NOT NULL; every String column
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COFFE_DETAIL_INFO_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 1: categoryId
                "\"TITLE\" TEXT," + // 2: title
                "\"TITLE_SHORT\" TEXT," + // 3: titleShort
                "\"IMG\" TEXT," + // 4: img
                "\"IMG_TOP\" TEXT," + // 5: imgTop
                "\"INTRODUCE\" TEXT," + // 6: introduce
                "\"LANGUAGE_ID\" INTEGER NOT NULL ," + // 7: languageId
                "\"IMG_SMALL\" TEXT," + // 8: imgSmall
                "\"IMG_TEXT\" TEXT," + // 9: imgText
                "\"SORT\" INTEGER NOT NULL ," + // 10: sort
                "\"STATE\" TEXT);"); // 11: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COFFE_DETAIL_INFO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CoffeDetailInfoDB entity) {
        // Clearing first resets every parameter to NULL, so a null string that is skipped below is
        // stored as NULL rather than keeping a value from the previously bound entity.
        stmt.clearBindings();
        // The primitive id is always bound, so an insert writes an explicit _id; an entity with id
        // 0 is stored under _id 0.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCategoryId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String titleShort = entity.getTitleShort();
        if (titleShort != null) {
            stmt.bindString(4, titleShort);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(5, img);
        }
 
        String imgTop = entity.getImgTop();
        if (imgTop != null) {
            stmt.bindString(6, imgTop);
        }
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(7, introduce);
        }
        // Parameters follow column order: introduce is 7, languageId 8 and imgSmall 9.
        stmt.bindLong(8, entity.getLanguageId());
 
        String imgSmall = entity.getImgSmall();
        if (imgSmall != null) {
            stmt.bindString(9, imgSmall);
        }
 
        String imgText = entity.getImgText();
        if (imgText != null) {
            stmt.bindString(10, imgText);
        }
        stmt.bindLong(11, entity.getSort());
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(12, state);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CoffeDetailInfoDB entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCategoryId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String titleShort = entity.getTitleShort();
        if (titleShort != null) {
            stmt.bindString(4, titleShort);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(5, img);
        }
 
        String imgTop = entity.getImgTop();
        if (imgTop != null) {
            stmt.bindString(6, imgTop);
        }
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(7, introduce);
        }
        stmt.bindLong(8, entity.getLanguageId());
 
        String imgSmall = entity.getImgSmall();
        if (imgSmall != null) {
            stmt.bindString(9, imgSmall);
        }
 
        String imgText = entity.getImgText();
        if (imgText != null) {
            stmt.bindString(10, imgText);
        }
        stmt.bindLong(11, entity.getSort());
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(12, state);
        }
    }

    @Override
    protected final void attachEntity(CoffeDetailInfoDB entity) {
        super.attachEntity(entity);
        // After the base class attaches the entity, it receives the session held by this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so it is read at offset + 0.
        return cursor.getLong(offset + 0);
    }    
    
    @Override
    public CoffeDetailInfoDB readEntity(Cursor cursor, int offset) {
        // Offset lets the entity's twelve columns start anywhere in a wider row. SQL NULL in a
        // text column becomes a Java null; int and long columns are read directly.
        CoffeDetailInfoDB entity = new CoffeDetailInfoDB( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // categoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // titleShort
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // img
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imgTop
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // introduce
            cursor.getInt(offset + 7), // languageId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imgSmall
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // imgText
            cursor.getInt(offset + 10), // sort
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // state
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CoffeDetailInfoDB entity, int offset) {
        // Overwrites every field of an existing entity in place from the same column layout as the
        // constructor path above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitleShort(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImgTop(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntroduce(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLanguageId(cursor.getInt(offset + 7));
        entity.setImgSmall(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImgText(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSort(cursor.getInt(offset + 10));
        entity.setState(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CoffeDetailInfoDB entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, so the SQLite row id returned by the insert equals
        // the stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CoffeDetailInfoDB entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh calls for this entity type.
        return true;
    }
    
}
