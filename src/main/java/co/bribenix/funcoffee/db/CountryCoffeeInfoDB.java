package co.bribenix.funcoffee.db;

import java.io.Serializable;

/**
 * Entity mapped to table "COUNTRY_COFFEE_INFO_DB". productId is the id of the CountryCoffeeDB it belongs to. Serializable so that
 * CountryCoffeeDB can write its list into a Parcel.
 */
public class CountryCoffeeInfoDB implements Serializable {

    private long id;
    private String img;
    private String introduce;
    private long productId;

    public CountryCoffeeInfoDB() {
    }

    public CountryCoffeeInfoDB(long id, String img, String introduce, long productId) {
        this.id = id;
        this.img = img;
        this.introduce = introduce;
        this.productId = productId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
