/*
 * Reads and writes CountryCoffeeDB rows for greenDAO and resolves ContinentDB's list of coffees.
 * Properties ordinals, createTable column order, readEntity offsets and bind indexes minus one all
 * line up, so a new column must go into all four at the same slot. Loaded entities receive this
 * DAO's DaoSession in attachEntity, which their own info-list relation and writeToParcel rely on.
 * The relation query is built once and then rebound for each continent id.
 */
package co.bribenix.funcoffee.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Maps CountryCoffeeDB to table COUNTRY_COFFEE_DB, keyed by the long id in column "_id".
 */
public class CountryCoffeeDBDao extends AbstractDao<CountryCoffeeDB, Long> {

    public static final String TABLENAME = "COUNTRY_COFFEE_DB";

    /**
     * Properties of entity CountryCoffeeDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property TitleShort = new Property(2, String.class, "titleShort", false, "TITLE_SHORT");
        public final static Property Introduce = new Property(3, String.class, "introduce", false, "INTRODUCE");
        public final static Property Img = new Property(4, String.class, "img", false, "IMG");
        public final static Property ImgBanner = new Property(5, String.class, "imgBanner", false, "IMG_BANNER");
        /**
         * Ordinal 6, column CONTINENT_ID; the relation query filters on this property.
         */
        public final static Property ContinentId = new Property(6, long.class, "continentId", false, "CONTINENT_ID");
    };

    /**
     * Stays null when built with the config-only constructor, leaving attached entities without a
     * session.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first relation lookup and reused for every continent after that.
     */
    private Query<CountryCoffeeDB> continentDB_CountryCoffeeDBsQuery;

    public CountryCoffeeDBDao(DaoConfig config) {
        super(config);
    }
    
    public CountryCoffeeDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CONTINENT_ID carries no foreign-key constraint, so a coffee row may name a continent id
        // that does not exist; the relation simply never returns it.
        db.execSQL("CREATE TABLE " + constraint + "\"COUNTRY_COFFEE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"TITLE_SHORT\" TEXT," + // 2: titleShort
                "\"INTRODUCE\" TEXT," + // 3: introduce
                "\"IMG\" TEXT," + // 4: img
                "\"IMG_BANNER\" TEXT," + // 5: imgBanner
                "\"CONTINENT_ID\" INTEGER NOT NULL );"); // 6: continentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNTRY_COFFEE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CountryCoffeeDB entity) {
        // Five strings may be null and are skipped rather than bound, so clearing first keeps a
        // reused statement from writing the previous entity's value, for example an old imgBanner,
        // into this row.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String titleShort = entity.getTitleShort();
        if (titleShort != null) {
            stmt.bindString(3, titleShort);
        }
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(4, introduce);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(5, img);
        }
 
        String imgBanner = entity.getImgBanner();
        if (imgBanner != null) {
            stmt.bindString(6, imgBanner);
        }
        // continentId is always bound, as the last index, 7.
        stmt.bindLong(7, entity.getContinentId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CountryCoffeeDB entity) {
        // Same order as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String titleShort = entity.getTitleShort();
        if (titleShort != null) {
            stmt.bindString(3, titleShort);
        }
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(4, introduce);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(5, img);
        }
 
        String imgBanner = entity.getImgBanner();
        if (imgBanner != null) {
            stmt.bindString(6, imgBanner);
        }
        stmt.bindLong(7, entity.getContinentId());
    }

    @Override
    protected final void attachEntity(CountryCoffeeDB entity) {
        // Base attach runs first, then the session is set, so the entity can load its info list
        // later.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is this entity's first column in a cursor row that may hold more.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public CountryCoffeeDB readEntity(Cursor cursor, int offset) {
        // Each string column maps NULL to null; id and continentId are read directly since both
        // are NOT NULL.
        CountryCoffeeDB entity = new CountryCoffeeDB( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // titleShort
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // introduce
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // img
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imgBanner
            cursor.getLong(offset + 6) // continentId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CountryCoffeeDB entity, int offset) {
        // Overwrites the given instance in the same column order as the constructor path.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitleShort(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntroduce(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImgBanner(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContinentId(cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CountryCoffeeDB entity, long rowId) {
        // The row id SQLite returns is the INTEGER PRIMARY KEY value, written back as the entity
        // id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CountryCoffeeDB entity) {
        // id is a primitive long, so every non-null entity yields a key.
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
    
    /** Internal query to resolve the "countryCoffeeDBs" to-many relationship of ContinentDB. */
    public List<CountryCoffeeDB> _queryContinentDB_CountryCoffeeDBs(long continentId) {
        // The lock keeps two threads from each building and storing the shared query on the first
        // call.
        synchronized (this) {
            if (continentDB_CountryCoffeeDBsQuery == null) {
                QueryBuilder<CountryCoffeeDB> queryBuilder = queryBuilder();
                // null is only a placeholder for parameter 0; the real continent id is bound per
                // call below.
                queryBuilder.where(Properties.ContinentId.eq(null));
                continentDB_CountryCoffeeDBsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own Query instance, so setting the parameter here
        // does not disturb another thread using the same query.
        Query<CountryCoffeeDB> query = continentDB_CountryCoffeeDBsQuery.forCurrentThread();
        // Parameter 0 is the placeholder from the where clause; with continentId 3 the query
        // returns the rows whose CONTINENT_ID is 3.
        query.setParameter(0, continentId);
        // No order clause is set, so rows come in whatever order SQLite returns them.
        return query.list();
    }

}
