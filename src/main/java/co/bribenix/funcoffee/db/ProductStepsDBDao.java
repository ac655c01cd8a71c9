/*
 * Reads and writes ProductStepsDB rows in a five-column table through greenDAO's AbstractDao. The
 * bindValues overloads fill parameters 1 to 5 in column order for writes. readEntity builds or
 * refills an entity from cursor columns starting at a given offset. updateKeyAfterInsert copies
 * the SQLite row id back after an insert. A lazily built, cached query lists the steps whose
 * PRODUCT_ID equals a given product id.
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
 * Maps ProductStepsDB to table PRODUCT_STEPS_DB, keyed by the long id in column "_id".
 */
public class ProductStepsDBDao extends AbstractDao<ProductStepsDB, Long> {

    public static final String TABLENAME = "PRODUCT_STEPS_DB";

    /**
     * Properties of entity ProductStepsDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 must match the column order in createTable, the bindValues parameter
         * numbers minus one, and the readEntity offsets. Changing one means changing all of them.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Introduce = new Property(2, String.class, "introduce", false, "INTRODUCE");
        public final static Property Img = new Property(3, String.class, "img", false, "IMG");
        public final static Property ProductId = new Property(4, long.class, "productId", false, "PRODUCT_ID");
    };

    /**
     * Built once on the first relation lookup and reused for every product id afterwards.
     */
    private Query<ProductStepsDB> coffeDetailInfoDB_ProductStepsQuery;

    public ProductStepsDBDao(DaoConfig config) {
        super(config);
    }
    
    public ProductStepsDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // false yields a plain CREATE TABLE, which fails if PRODUCT_STEPS_DB already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_STEPS_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"INTRODUCE\" TEXT," + // 2: introduce
                "\"IMG\" TEXT," + // 3: img
                "\"PRODUCT_ID\" INTEGER NOT NULL );"); // 4: productId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_STEPS_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductStepsDB entity) {
        // Clearing first means a null title, introduce or img stays unbound and is stored as NULL,
        // instead of carrying a value over from the previous entity.
        stmt.clearBindings();
        // The primitive id is always bound, even as 0, so each step must have its own id for a
        // plain insert to pass the primary key.
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(3, introduce);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }
        // productId is a primitive, so a step whose owner was never set is stored with PRODUCT_ID
        // 0 rather than NULL.
        stmt.bindLong(5, entity.getProductId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductStepsDB entity) {
        // Same parameter order as the DatabaseStatement overload; the two must stay in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(3, introduce);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }
        stmt.bindLong(5, entity.getProductId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is read at
        // offset + 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ProductStepsDB readEntity(Cursor cursor, int offset) {
        // The three text columns come back as null when NULL. id and productId are NOT NULL
        // columns and are read with getLong directly.
        ProductStepsDB entity = new ProductStepsDB( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // introduce
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // img
            cursor.getLong(offset + 4) // productId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProductStepsDB entity, int offset) {
        // Refills an existing entity in place, reading the columns in the same order as the
        // constructor-based readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIntroduce(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductId(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProductStepsDB entity, long rowId) {
        // Copies the row id SQLite reports for the insert into the entity, so its id matches the
        // stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProductStepsDB entity) {
        // Null only for a null entity; otherwise the boxed primitive id is never null.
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
    
    /** Internal query to resolve the "productSteps" to-many relationship of CoffeDetailInfoDB. */
    public List<ProductStepsDB> _queryCoffeDetailInfoDB_ProductSteps(long productId) {
        synchronized (this) {
            if (coffeDetailInfoDB_ProductStepsQuery == null) {
                QueryBuilder<ProductStepsDB> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 so the query can be built once. The real
                // product id is set on each call below.
                queryBuilder.where(Properties.ProductId.eq(null));
                coffeDetailInfoDB_ProductStepsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own instance of the built query, so
        // setParameter here does not affect other threads. For example, productId 3 binds 3 and
        // returns all steps with PRODUCT_ID 3, or an empty list if there are none.
        Query<ProductStepsDB> query = coffeDetailInfoDB_ProductStepsQuery.forCurrentThread();
        query.setParameter(0, productId);
        return query.list();
    }

}
