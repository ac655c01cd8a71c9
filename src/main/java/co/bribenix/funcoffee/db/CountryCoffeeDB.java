/*
 * Holds one country's coffee row, tied to a continent through continentId, with a to-many list of
 * CountryCoffeeInfoDB fetched through the DaoSession on first access. writeToParcel and the Parcel
 * constructor form a pair that must keep one field order, ending with the info list. CREATOR
 * rebuilds instances from that parcel form.
 */
package co.bribenix.funcoffee.db;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "COUNTRY_COFFEE_DB". continentId is the id of its ContinentDB.
 * The parcel also carries the resolved countryCoffeeInfoDBs, because a copy rebuilt by CREATOR has
 * no DaoSession to load them.
 */
public class CountryCoffeeDB implements Parcelable {

    private long id;
    private String title;
    private String titleShort;
    private String introduce;
    private String img;
    private String imgBanner;
    /**
     * ContinentDB's relation query matches this value against the continent's id.
     */
    private long continentId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CountryCoffeeDBDao myDao;

    /**
     * Null until loaded through the session; a copy built from a Parcel always starts with a
     * non-null list, empty or filled, so its getter never needs a session.
     */
    private List<CountryCoffeeInfoDB> countryCoffeeInfoDBs;

    public CountryCoffeeDB() {
    }

    public CountryCoffeeDB(long id, String title, String titleShort, String introduce, String img, String imgBanner, long continentId) {
        this.id = id;
        this.title = title;
        this.titleShort = titleShort;
        this.introduce = introduce;
        this.img = img;
        this.imgBanner = imgBanner;
        this.continentId = continentId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCountryCoffeeDBDao() : null;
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

    public String getTitleShort() {
        return titleShort;
    }

    public void setTitleShort(String titleShort) {
        this.titleShort = titleShort;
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

    public String getImgBanner() {
        return imgBanner;
    }

    public void setImgBanner(String imgBanner) {
        this.imgBanner = imgBanner;
    }

    public long getContinentId() {
        return continentId;
    }

    public void setContinentId(long continentId) {
        this.continentId = continentId;
    }

    /** To-many relationship, resolved on first access through the DaoSession and then kept. */
    public List<CountryCoffeeInfoDB> getCountryCoffeeInfoDBs() {
        // Checked, then queried outside the lock, then re-checked inside it, so a racing second
        // query is discarded and one list is kept.
        if (countryCoffeeInfoDBs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CountryCoffeeInfoDBDao targetDao = daoSession.getCountryCoffeeInfoDBDao();
            // Passes this id as the owning key of the info rows.
            List<CountryCoffeeInfoDB> countryCoffeeInfoDBsNew = targetDao._queryCountryCoffeeDB_CountryCoffeeInfoDBs(id);
            synchronized (this) {
                if(countryCoffeeInfoDBs == null) {
                    countryCoffeeInfoDBs = countryCoffeeInfoDBsNew;
                }
            }
        }
        return countryCoffeeInfoDBs;
    }

    protected CountryCoffeeDB(Parcel in) {
        // Reads mirror writeToParcel exactly: one long, five strings, one long, then the list.
        // Swapping two string reads would silently move, say, titleShort into title.
        id = in.readLong();
        title = in.readString();
        titleShort = in.readString();
        introduce = in.readString();
        img = in.readString();
        imgBanner = in.readString();
        continentId = in.readLong();
        // A fresh list is needed because readList appends into the list it is given rather than
        // returning one.
        countryCoffeeInfoDBs = new ArrayList<>();
        in.readList(countryCoffeeInfoDBs, CountryCoffeeInfoDB.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // On a detached instance whose list was never loaded, the getter called at the end throws
        // DaoException, so the parcel write fails.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(titleShort);
        dest.writeString(introduce);
        dest.writeString(img);
        dest.writeString(imgBanner);
        dest.writeLong(continentId);
        // Resolves the list while this instance still has its DaoSession.
        dest.writeList(getCountryCoffeeInfoDBs());
    }

    @Override
    public int describeContents() {
        // 0 marks the contents as holding no file descriptors.
        return 0;
    }

    public static final Creator<CountryCoffeeDB> CREATOR = new Creator<CountryCoffeeDB>() {
        @Override
        public CountryCoffeeDB createFromParcel(Parcel in) {
            // The copy has no DaoSession; only its parceled list and plain fields are usable.
            return new CountryCoffeeDB(in);
        }

        @Override
        public CountryCoffeeDB[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new CountryCoffeeDB[size];
        }
    };
}
