/*
 * Wires up one DAO per entity for a single session. The constructor clones each config from the
 * map DaoMaster built and gives the clone an identity scope of the requested type. It then builds
 * the DAO on that clone and registers it under its entity class, so generic session calls can find
 * it. The getters return the same DAO objects for the life of the session. Cached entities belong
 * to this session alone.
 */
package co.bribenix.funcoffee.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity type, each with its own copy of the DaoConfig and so its own identity
 * scope (entity cache).
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config clones. clear reaches each DAO's identity scope through these fields, so
     * they have to be kept after the DAOs are built.
     */
    private final DaoConfig languageDBDaoConfig;
    private final DaoConfig coffeeMenuDBDaoConfig;
    private final DaoConfig coffeDetailInfoDBDaoConfig;
    private final DaoConfig productStepsDBDaoConfig;
    private final DaoConfig productStructuresDBDaoConfig;
    private final DaoConfig settingLanguageTxtDBDaoConfig;
    private final DaoConfig continentDBDaoConfig;
    private final DaoConfig countryCoffeeDBDaoConfig;
    private final DaoConfig countryCoffeeInfoDBDaoConfig;

    /**
     * Created once in the constructor; each getter returns the same instance every time.
     */
    private final LanguageDBDao languageDBDao;
    private final CoffeeMenuDBDao coffeeMenuDBDao;
    private final CoffeDetailInfoDBDao coffeDetailInfoDBDao;
    private final ProductStepsDBDao productStepsDBDao;
    private final ProductStructuresDBDao productStructuresDBDao;
    private final SettingLanguageTxtDBDao settingLanguageTxtDBDao;
    private final ContinentDBDao continentDBDao;
    private final CountryCoffeeDBDao countryCoffeeDBDao;
    private final CountryCoffeeInfoDBDao countryCoffeeInfoDBDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null if DaoMaster did not register this DAO class, and the clone call then
        // throws. A new entity type has to be added in both classes.
        languageDBDaoConfig = daoConfigMap.get(LanguageDBDao.class).clone();
        // Each clone receives a fresh scope of the given type, so none of the nine DAOs shares its
        // entity cache with another.
        languageDBDaoConfig.initIdentityScope(type);

        coffeeMenuDBDaoConfig = daoConfigMap.get(CoffeeMenuDBDao.class).clone();
        coffeeMenuDBDaoConfig.initIdentityScope(type);

        coffeDetailInfoDBDaoConfig = daoConfigMap.get(CoffeDetailInfoDBDao.class).clone();
        coffeDetailInfoDBDaoConfig.initIdentityScope(type);

        productStepsDBDaoConfig = daoConfigMap.get(ProductStepsDBDao.class).clone();
        productStepsDBDaoConfig.initIdentityScope(type);

        productStructuresDBDaoConfig = daoConfigMap.get(ProductStructuresDBDao.class).clone();
        productStructuresDBDaoConfig.initIdentityScope(type);

        settingLanguageTxtDBDaoConfig = daoConfigMap.get(SettingLanguageTxtDBDao.class).clone();
        settingLanguageTxtDBDaoConfig.initIdentityScope(type);

        continentDBDaoConfig = daoConfigMap.get(ContinentDBDao.class).clone();
        continentDBDaoConfig.initIdentityScope(type);

        countryCoffeeDBDaoConfig = daoConfigMap.get(CountryCoffeeDBDao.class).clone();
        countryCoffeeDBDaoConfig.initIdentityScope(type);

        countryCoffeeInfoDBDaoConfig = daoConfigMap.get(CountryCoffeeInfoDBDao.class).clone();
        countryCoffeeInfoDBDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its identity scope. Each one takes this
        // session as its owner.
        languageDBDao = new LanguageDBDao(languageDBDaoConfig, this);
        coffeeMenuDBDao = new CoffeeMenuDBDao(coffeeMenuDBDaoConfig, this);
        coffeDetailInfoDBDao = new CoffeDetailInfoDBDao(coffeDetailInfoDBDaoConfig, this);
        productStepsDBDao = new ProductStepsDBDao(productStepsDBDaoConfig, this);
        productStructuresDBDao = new ProductStructuresDBDao(productStructuresDBDaoConfig, this);
        settingLanguageTxtDBDao = new SettingLanguageTxtDBDao(settingLanguageTxtDBDaoConfig, this);
        continentDBDao = new ContinentDBDao(continentDBDaoConfig, this);
        countryCoffeeDBDao = new CountryCoffeeDBDao(countryCoffeeDBDaoConfig, this);
        countryCoffeeInfoDBDao = new CountryCoffeeInfoDBDao(countryCoffeeInfoDBDaoConfig, this);

        // registerDao maps an entity class to its DAO, so a session-level call such as
        // insert(entity) picks the DAO from the entity's class.
        registerDao(LanguageDB.class, languageDBDao);
        registerDao(CoffeeMenuDB.class, coffeeMenuDBDao);
        registerDao(CoffeDetailInfoDB.class, coffeDetailInfoDBDao);
        registerDao(ProductStepsDB.class, productStepsDBDao);
        registerDao(ProductStructuresDB.class, productStructuresDBDao);
        registerDao(SettingLanguageTxtDB.class, settingLanguageTxtDBDao);
        registerDao(ContinentDB.class, continentDBDao);
        registerDao(CountryCoffeeDB.class, countryCoffeeDBDao);
        registerDao(CountryCoffeeInfoDB.class, countryCoffeeInfoDBDao);
    }

    /** Clears the cached entities of every DAO; the rows in the database stay. */
    public void clear() {
        // Only cached objects are dropped. An entity loaded after this is a new instance, even if
        // a caller still holds an older object for the same key.
        languageDBDaoConfig.getIdentityScope().clear();
        coffeeMenuDBDaoConfig.getIdentityScope().clear();
        coffeDetailInfoDBDaoConfig.getIdentityScope().clear();
        productStepsDBDaoConfig.getIdentityScope().clear();
        productStructuresDBDaoConfig.getIdentityScope().clear();
        settingLanguageTxtDBDaoConfig.getIdentityScope().clear();
        continentDBDaoConfig.getIdentityScope().clear();
        countryCoffeeDBDaoConfig.getIdentityScope().clear();
        countryCoffeeInfoDBDaoConfig.getIdentityScope().clear();
    }

    public LanguageDBDao getLanguageDBDao() {
        return languageDBDao;
    }

    public CoffeeMenuDBDao getCoffeeMenuDBDao() {
        return coffeeMenuDBDao;
    }

    public CoffeDetailInfoDBDao getCoffeDetailInfoDBDao() {
        return coffeDetailInfoDBDao;
    }

    public ProductStepsDBDao getProductStepsDBDao() {
        return productStepsDBDao;
    }

    public ProductStructuresDBDao getProductStructuresDBDao() {
        return productStructuresDBDao;
    }

    public SettingLanguageTxtDBDao getSettingLanguageTxtDBDao() {
        return settingLanguageTxtDBDao;
    }

    public ContinentDBDao getContinentDBDao() {
        return continentDBDao;
    }

    public CountryCoffeeDBDao getCountryCoffeeDBDao() {
        return countryCoffeeDBDao;
    }

    public CountryCoffeeInfoDBDao getCountryCoffeeInfoDBDao() {
        return countryCoffeeInfoDBDao;
    }
}
