/*
 * Holds one continent row and its coffees, a to-many list of CountryCoffeeDB loaded through the
 * DaoSession on the first getCountryCoffeeDBs call and kept afterward. ContinentDBDao attaches the
 * session when it loads a row, so instances made with new cannot load the list.
 */
package co.bribenix.funcoffee.db;

import java.util.List;
import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "CONTINENT_DB".
 */
public class ContinentDB {

    /**
     * Primary key, and the value CountryCoffeeDB.continentId refers to.
     */
    private long id;
    private String title;
    private int languageId;
    private int sort;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ContinentDBDao myDao;

    /**
     * Null until first loaded; never refreshed afterward, so rows added later stay unseen by this
     * instance.
     */
    private List<CountryCoffeeDB> countryCoffeeDBs;

    public ContinentDB() {
    }

    public ContinentDB(long id, String title, int languageId, int sort) {
        this.id = id;
        this.title = title;
        this.languageId = languageId;
        this.sort = sort;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getContinentDBDao() : null;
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

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /** To-many relationship, resolved on first access through the DaoSession and then kept. */
    public List<CountryCoffeeDB> getCountryCoffeeDBs() {
        // Only the first thread's result is stored; a racing thread's query result is dropped and
        // the stored list returned.
        if (countryCoffeeDBs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CountryCoffeeDBDao targetDao = daoSession.getCountryCoffeeDBDao();
            // Selects the CountryCoffeeDB rows whose continentId equals this id.
            List<CountryCoffeeDB> countryCoffeeDBsNew = targetDao._queryContinentDB_CountryCoffeeDBs(id);
            synchronized (this) {
                if(countryCoffeeDBs == null) {
                    countryCoffeeDBs = countryCoffeeDBsNew;
                }
            }
        }
        return countryCoffeeDBs;
    }
}
