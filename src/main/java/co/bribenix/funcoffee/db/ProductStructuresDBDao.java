/*
 * Translates ProductStructuresDB objects to and from rows of PRODUCT_STRUCTURES_DB for greenDAO's
 * AbstractDao, which calls bindValues when writing and readKey or readEntity when reading cursors.
 * Both directions depend on one column order, id, title then productId, as fixed in createTable
 * and Properties. A column's ordinal is its cursor offset and its bind index minus one. The list
 * query returns every structure of one product by PRODUCT_ID; it is built once and shared through
 * per-thread copies.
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
 * Maps ProductStructuresDB to table PRODUCT_STRUCTURES_DB, keyed by the long id in column "_id".
 */
public class ProductStructuresDBDao extends AbstractDao<ProductStructuresDB, Long> {

    public static final String TABLENAME = "PRODUCT_STRUCTURES_DB";

    /**
     * Properties of entity ProductStructuresDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order in createTable, because readEntity reads
         * offset plus ordinal and bindValues binds ordinal plus one; only Id is the primary key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property ProductId = new Property(2, long.class, "productId", false, "PRODUCT_ID");
    };

    /**
     * Built on the first call of the relationship query and reused afterwards; creation is guarded
     * by this DAO's monitor.
     */
    private Query<ProductStructuresDB> coffeDetailInfoDB_ProductStructuresQuery;

    public ProductStructuresDBDao(DaoConfig config) {
        super(config);
    }
    
    public ProductStructuresDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_STRUCTURES_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"PRODUCT_ID\" INTEGER NOT NULL );"); // 2: productId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_STRUCTURES_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductStructuresDB entity) {
        // Statements are reused between rows, so old values are cleared first; a null title then
        // stays unbound and is stored as NULL instead of the previous row's title.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getProductId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductStructuresDB entity) {
        // Same binding as the DatabaseStatement version, for Android's own statement type; the two
        // must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getProductId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ProductStructuresDB readEntity(Cursor cursor, int offset) {
        // Offset is this entity's first column in the cursor row; only TITLE may be NULL, so only
        // it is checked with isNull before reading.
        ProductStructuresDB entity = new ProductStructuresDB( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getLong(offset + 2) // productId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProductStructuresDB entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductId(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProductStructuresDB entity, long rowId) {
        // Copies the SQLite row id into the entity so the object and its key agree after an
        // insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProductStructuresDB entity) {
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
    
    /** Internal query to resolve the "productStructures" to-many relationship of CoffeDetailInfoDB. */
    public List<ProductStructuresDB> _queryCoffeDetailInfoDB_ProductStructures(long productId) {
        synchronized (this) {
            if (coffeDetailInfoDB_ProductStructuresQuery == null) {
                QueryBuilder<ProductStructuresDB> queryBuilder = queryBuilder();
                // The placeholder eq(null) reserves parameter 0, which each call fills with the
                // product id.
                queryBuilder.where(Properties.ProductId.eq(null));
                coffeDetailInfoDB_ProductStructuresQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter cannot clash
        // with another thread using the shared query; e.g. productId 7 lists every row whose
        // PRODUCT_ID is 7, or an empty list if there are none.
        Query<ProductStructuresDB> query = coffeDetailInfoDB_ProductStructuresQuery.forCurrentThread();
        query.setParameter(0, productId);
        return query.list();
    }

}
