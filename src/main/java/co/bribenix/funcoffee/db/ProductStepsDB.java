/*
 * Holds one step of a product: its key, a title, introduce text, an image reference and the owning
 * product's key. The DAO fills it either through the full constructor or through the setters on an
 * existing object. Every field is a String or a long, so the whole object can be serialized.
 */
package co.bribenix.funcoffee.db;

import java.io.Serializable;

/**
 * Entity mapped to table "PRODUCT_STEPS_DB". productId is the id of the CoffeDetailInfoDB it belongs to.
 */
public class ProductStepsDB implements Serializable {

    private long id;
    private String title;
    private String introduce;
    private String img;
    private long productId;

    public ProductStepsDB() {
    }

    /**
     * The parameters follow the table's column order, which is also the order
     * ProductStepsDBDao.readEntity passes them in.
     */
    public ProductStepsDB(long id, String title, String introduce, String img, long productId) {
        this.id = id;
        this.title = title;
        this.introduce = introduce;
        this.img = img;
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
