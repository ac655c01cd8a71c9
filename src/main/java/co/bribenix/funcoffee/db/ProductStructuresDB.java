/*
 * Plain serializable row of PRODUCT_STRUCTURES_DB: a long id, a nullable title and the owning
 * product's id. ProductStructuresDBDao creates instances through the full constructor when reading
 * rows, refreshes existing ones through the setters, and reads the getters when binding an insert
 * or update.
 */
package co.bribenix.funcoffee.db;

import java.io.Serializable;

/**
 * Entity mapped to table "PRODUCT_STRUCTURES_DB". productId is the id of the CoffeDetailInfoDB it belongs to.
 */
public class ProductStructuresDB implements Serializable {

    private long id;
    private String title;
    private long productId;

    public ProductStructuresDB() {
    }

    public ProductStructuresDB(long id, String title, long productId) {
        this.id = id;
        this.title = title;
        this.productId = productId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
