/*
 * Holds one coffee detail row plus two to-many relations, its production steps and structures.
 * Each is fetched by this row's id through the DaoSession the first time it is read and then
 * cached in the entity. The entity is Serializable, but daoSession and myDao are transient, so a
 * deserialized copy can only return relation lists that were loaded before it was written; an
 * unloaded one throws DaoException.
 */
package co.bribenix.funcoffee.db;

import java.io.Serializable;
import java.util.List;
import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "COFFE_DETAIL_INFO_DB".
 */
public class CoffeDetailInfoDB implements Serializable {

    /**
     * Primary key; the relation queries are keyed by this value, so changing it after a list is
     * cached leaves the cached list belonging to the old id.
     */
    private long id;
    private int categoryId;
    private String title;
    private String titleShort;
    private String img;
    private String imgTop;
    private String introduce;
    private int languageId;
    private String imgSmall;
    private String imgText;
    private int sort;
    private String state;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CoffeDetailInfoDBDao myDao;

    /**
     * Null means not yet loaded; nothing in this class clears or refreshes either list once set.
     */
    private List<ProductStepsDB> productSteps;
    private List<ProductStructuresDB> productStructures;

    public CoffeDetailInfoDB() {
    }

    /**
     * Leaves daoSession and both relation lists null, so the relations stay unreadable until
     * __setDaoSession is called.
     */
    public CoffeDetailInfoDB(long id, int categoryId, String title, String titleShort, String img, String imgTop, String introduce, int languageId, String imgSmall, String imgText, int sort, String state) {
        this.id = id;
        this.categoryId = categoryId;
        this.title = title;
        this.titleShort = titleShort;
        this.img = img;
        this.imgTop = imgTop;
        this.introduce = introduce;
        this.languageId = languageId;
        this.imgSmall = imgSmall;
        this.imgText = imgText;
        this.sort = sort;
        this.state = state;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: myDao becomes null too, and the relation getters
        // then throw unless their lists are already cached.
        myDao = daoSession != null ? daoSession.getCoffeDetailInfoDBDao() : null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleShort() {
        return titleShort;
    }

    public void setTitleShort(String titleShort) {
        this.titleShort = titleShort;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgTop() {
        return imgTop;
    }

    public void setImgTop(String imgTop) {
        this.imgTop = imgTop;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getImgSmall() {
        return imgSmall;
    }

    public void setImgSmall(String imgSmall) {
        this.imgSmall = imgSmall;
    }

    public String getImgText() {
        return imgText;
    }

    public void setImgText(String imgText) {
        this.imgText = imgText;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /** To-many relationship, resolved on first access through the DaoSession and then kept. */
    public List<ProductStepsDB> getProductSteps() {
        // The query runs outside the lock, so two threads may both fetch; the synchronized
        // re-check stores only the first result, and both callers return that stored list.
        if (productSteps == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductStepsDBDao targetDao = daoSession.getProductStepsDBDao();
            // Passes this entity's id as the key the steps are looked up by.
            List<ProductStepsDB> productStepsNew = targetDao._queryCoffeDetailInfoDB_ProductSteps(id);
            synchronized (this) {
                if(productSteps == null) {
                    productSteps = productStepsNew;
                }
            }
        }
        return productSteps;
    }

    /** To-many relationship, resolved on first access through the DaoSession and then kept. */
    public List<ProductStructuresDB> getProductStructures() {
        // Same lazy check, lock and re-check pattern as getProductSteps, with its own field and
        // cache.
        if (productStructures == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductStructuresDBDao targetDao = daoSession.getProductStructuresDBDao();
            // Keyed by this entity's id as well, so both relations follow the same row.
            List<ProductStructuresDB> productStructuresNew = targetDao._queryCoffeDetailInfoDB_ProductStructures(id);
            synchronized (this) {
                if(productStructures == null) {
                    productStructures = productStructuresNew;
                }
            }
        }
        return productStructures;
    }
}
