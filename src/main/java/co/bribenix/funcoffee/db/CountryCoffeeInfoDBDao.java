/*
 * Reads and writes CountryCoffeeInfoDB rows in a four-column table through greenDAO's AbstractDao.
 * Writes go through one of the two bindValues overloads, which fill statement parameters 1 to 4 in
 * column order. Reads go through readEntity, which takes the columns from a cursor starting at a
 * given offset. After an insert, updateKeyAfterInsert copies the SQLite row id back into the
 * entity. One lazily built query lists the info rows whose PRODUCT_ID equals a given product id.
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
 * Maps CountryCoffeeInfoDB to table COUNTRY_COFFEE_INFO_DB, keyed by the long id in column "_id".
 */
public class CountryCoffeeInfoDBDao extends AbstractDao<CountryCoffeeInfoDB, Long> {

    public static final String TABLENAME = "COUNTRY_COFFEE_INFO_DB";

    /**
     * Properties of entity CountryCoffeeInfoDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must match the column order in createTable, the bindValues parameter
         * numbers minus one, and the readEntity cursor offsets. Changing one of them means
         * changing all four places.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Img = new Property(1, String.class, "img", false, "IMG");
        public final static Property Introduce = new Property(2, String.class, "introduce", false, "INTRODUCE");
        public final static Property ProductId = new Property(3, long.class, "productId", false, "PRODUCT_ID");
    };

    /**
     * Built on the first call to the relation query and then reused for every product id. The
     * synchronized block there guards building it.
     */
    private Query<CountryCoffeeInfoDB> countryCoffeeDB_CountryCoffeeInfoDBsQuery;

    public CountryCoffeeInfoDBDao(DaoConfig config) {
        super(config);
    }
    
    public CountryCoffeeInfoDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false the statement is a plain CREATE TABLE, which fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COUNTRY_COFFEE_INFO_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"IMG\" TEXT," + // 1: img
                "\"INTRODUCE\" TEXT," + // 2: introduce
                "\"PRODUCT_ID\" INTEGER NOT NULL );"); // 3: productId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNTRY_COFFEE_INFO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CountryCoffeeInfoDB entity) {
        // Clearing first leaves img and introduce unbound when they are null, so SQLite stores
        // NULL. Without it, a reused statement would keep the previous entity's strings.
        stmt.clearBindings();
        // id is a primitive long, so it is always bound, even when it is 0. Each entity must carry
        // its own id, or a plain insert breaks the primary key constraint.
        stmt.bindLong(1, entity.getId());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(2, img);
        }
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(3, introduce);
        }
        stmt.bindLong(4, entity.getProductId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CountryCoffeeInfoDB entity) {
        // Binds the same values in the same order as the DatabaseStatement overload; the two
        // overloads must stay in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(2, img);
        }
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(3, introduce);
        }
        stmt.bindLong(4, entity.getProductId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor row, so the key sits
        // at offset + 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public CountryCoffeeInfoDB readEntity(Cursor cursor, int offset) {
        // A NULL img or introduce comes back as null. id and productId are NOT NULL columns, so
        // they are read with getLong directly.
        CountryCoffeeInfoDB entity = new CountryCoffeeInfoDB( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // img
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // introduce
            cursor.getLong(offset + 3) // productId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CountryCoffeeInfoDB entity, int offset) {
        // Refills an existing entity in place, using the same column order as the
        // constructor-based readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIntroduce(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductId(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CountryCoffeeInfoDB entity, long rowId) {
        // Writes the row id SQLite reports for the insert back into the entity, so its id matches
        // the stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CountryCoffeeInfoDB entity) {
        // The key is null only for a null entity. Otherwise the primitive id is boxed and is never
        // null.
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
    
    /** Internal query to resolve the "countryCoffeeInfoDBs" to-many relationship of CountryCoffeeDB. */
    public List<CountryCoffeeInfoDB> _queryCountryCoffeeDB_CountryCoffeeInfoDBs(long productId) {
        synchronized (this) {
            if (countryCoffeeDB_CountryCoffeeInfoDBsQuery == null) {
                QueryBuilder<CountryCoffeeInfoDB> queryBuilder = queryBuilder();
                // eq(null) only creates a placeholder parameter at index 0 so the query can be
                // built once. setParameter below puts the real product id into it on every call.
                queryBuilder.where(Properties.ProductId.eq(null));
                countryCoffeeDB_CountryCoffeeInfoDBsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the query instance bound to the calling thread, so the
        // setParameter call here does not change a query another thread is using. For example,
        // productId 7 binds 7 and returns every row with PRODUCT_ID 7, or an empty list if there
        // are none.
        Query<CountryCoffeeInfoDB> query = countryCoffeeDB_CountryCoffeeInfoDBsQuery.forCurrentThread();
        query.setParameter(0, productId);
        return query.list();
    }

}
