/*
 * Holds one menu entry: five values that CoffeeMenuDBDao stores in COFFEE_MENU_DB, plus a pair of
 * resource ids and a class name kept only in memory. It has no DaoSession and no relations, so
 * every getter is a plain read.
 */
package co.bribenix.funcoffee.db;

import java.io.Serializable;

/**
 * Entity mapped to table "COFFEE_MENU_DB".
 */
public class CoffeeMenuDB implements Serializable {

    /**
     * Primary key; after an insert the DAO writes the new row id back here through setId.
     */
    private long id;
    /**
     * Bound as an int and declared NOT NULL in the table, unlike the three strings.
     */
    private int languageId;
    private String img;
    private String imgLight;
    private String title;

    // Not columns: set in code for the side menu, kept when the entity is serialized.
    private int resImgID;
    private int resImgLightID;
    private String className;

    public CoffeeMenuDB() {
    }

    /**
     * The DAO builds entities with this constructor, so resImgID and resImgLightID start at 0 and
     * className at null until set in code.
     */
    public CoffeeMenuDB(long id, int languageId, String img, String imgLight, String title) {
        this.id = id;
        this.languageId = languageId;
        this.img = img;
        this.imgLight = imgLight;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgLight() {
        return imgLight;
    }

    public void setImgLight(String imgLight) {
        this.imgLight = imgLight;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResImgID() {
        return resImgID;
    }

    public void setResImgID(int resImgID) {
        this.resImgID = resImgID;
    }

    public int getResImgLightID() {
        return resImgLightID;
    }

    public void setResImgLightID(int resImgLightID) {
        this.resImgLightID = resImgLightID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
