package co.bribenix.funcoffee.db;

import co.bribenix.funcoffee.applacition.CoffeeApplacition;

/**
 * Opens the database "funcoffee.db" with CoffeeApplacition.mContext, which must be set before the
 * first getInstance(), and holds the one DaoSession.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "funcoffee.db";
    private static GreenDaoManager mInstance;
    private final DaoSession mDaoSession;

    private GreenDaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(CoffeeApplacition.mContext, DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (mInstance == null) {
            mInstance = new GreenDaoManager();
        }
        return mInstance;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}
