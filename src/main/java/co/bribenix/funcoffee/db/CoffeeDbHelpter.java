/*
 * Static helpers over the GreenDao session. Each method fetches a DAO from GreenDaoManager and
 * either runs a query or batch-writes with insertOrReplaceInTx. Language, menu, setting and
 * continent queries filter by language id, and also cache their result in public static lists.
 * Continents are sorted by their sort column, and any with no countries are dropped.
 */
package co.bribenix.funcoffee.db;

import java.util.ArrayList;
import java.util.List;

public class CoffeeDbHelpter {
    /**
     * Each list is overwritten by its getter on every call and holds only the latest query result.
     */
    public static List<LanguageDB> languageDBList;
    public static List<CoffeeMenuDB> menuItems;
    public static List<SettingLanguageTxtDB> settingResources;
    public static List<CoffeDetailInfoDB> coffeDetailInfoDB;

    public static List<ContinentDB> continentDBList;


    /*languagedb*/
    public static List<LanguageDB> getlanguageDBList() {
        languageDBList = GreenDaoManager.getInstance().getSession().getLanguageDBDao().queryBuilder().list();
        // Makes sure callers always get a list, never null.
        if (languageDBList == null){
            languageDBList = new ArrayList<>();
        }
        return languageDBList;
    }

    public static void insertlanguageDBList(List<LanguageDB> Items) {
        // Rows whose key already exists are replaced, and the whole batch is written in one
        // transaction.
        GreenDaoManager.getInstance().getSession().getLanguageDBDao().insertOrReplaceInTx(Items);
    }

    /*CoffeeMenuDB*/
    public static List<CoffeeMenuDB> getMenuList(int language){
        menuItems = GreenDaoManager.getInstance().getSession().getCoffeeMenuDBDao().queryBuilder().where(CoffeeMenuDBDao.Properties.LanguageId.eq(language)).list();
        if (menuItems == null){
            menuItems = new ArrayList<>();
        }
        return menuItems;
    }

    public static void insertMenuList(List<CoffeeMenuDB> menuItems){
        GreenDaoManager.getInstance().getSession().getCoffeeMenuDBDao().insertOrReplaceInTx(menuItems);
    }

    public static List<CoffeDetailInfoDB> getCoffeeItem(int CategoryId){
        // Filters only by category id, so rows of every language id are returned.
        return GreenDaoManager.getInstance().getSession().getCoffeDetailInfoDBDao().queryBuilder().where(CoffeDetailInfoDBDao.Properties.CategoryId.eq(CategoryId)).list();
    }

    public static void inserCoffeeItem(List<CoffeDetailInfoDB> item){
        GreenDaoManager.getInstance().getSession().getCoffeDetailInfoDBDao().insertOrReplaceInTx(item);
    }

    /*产品流程*/
    public static void inserProductSteps(List<ProductStepsDB> productSteps){
        GreenDaoManager.getInstance().getSession().getProductStepsDBDao().insertOrReplaceInTx(productSteps);
    }

    /*产品结构*/
    public static void inserProductStructures(List<ProductStructuresDB> productStructure){
        GreenDaoManager.getInstance().getSession().getProductStructuresDBDao().insertOrReplaceInTx(productStructure);
    }

    /**查询设置的菜单和标签*/
    public static List<SettingLanguageTxtDB> getSettingResources(int languageId){
        settingResources = GreenDaoManager.getInstance().getSession().getSettingLanguageTxtDBDao().queryBuilder().where(SettingLanguageTxtDBDao.Properties.LanguageId.eq(languageId)).list();
        if (settingResources == null){
            settingResources = new ArrayList<>();
        }
        return settingResources;
    }

    public static String getSettingItemName(int languageId, int parentId){
        // Matches on both language id and parent id. unique() gives null when nothing matches,
        // which becomes "". GreenDao's unique() throws if several rows match.
        SettingLanguageTxtDB settingLanguageTxtDB = GreenDaoManager.getInstance().getSession().getSettingLanguageTxtDBDao().queryBuilder().where(SettingLanguageTxtDBDao.Properties.LanguageId.eq(languageId), SettingLanguageTxtDBDao.Properties.ParentId.eq(parentId)).unique();
        return settingLanguageTxtDB == null ? "" : settingLanguageTxtDB.getTitle();
    }

    public static String getSettingItemIntroduce(int languageId, int parentId){
        SettingLanguageTxtDB settingLanguageTxtDB = GreenDaoManager.getInstance().getSession().getSettingLanguageTxtDBDao().queryBuilder().where(SettingLanguageTxtDBDao.Properties.LanguageId.eq(languageId), SettingLanguageTxtDBDao.Properties.ParentId.eq(parentId)).unique();
        return settingLanguageTxtDB == null ? "" : settingLanguageTxtDB.getIntroduce();
    }

    public static void insertSettingResources(List<SettingLanguageTxtDB> settingLanguageTxtDBs){
        GreenDaoManager.getInstance().getSession().getSettingLanguageTxtDBDao().insertOrReplaceInTx(settingLanguageTxtDBs);
    }

    public static List<ContinentDB> getContinentDBList(int language){
        // Ascending sort order, then filtered below.
        continentDBList = GreenDaoManager.getInstance().getSession().getContinentDBDao().queryBuilder().where(ContinentDBDao.Properties.LanguageId.eq(language)).orderAsc(ContinentDBDao.Properties.Sort).list();
        if (continentDBList == null){
            continentDBList = new ArrayList<>();
        }
        // Empty continents are collected first and removed afterwards, because removing them
        // inside the for-each would throw ConcurrentModificationException. Example: A with 2
        // countries and B with 0 leaves [A].
        List<ContinentDB> emptyContinents = new ArrayList<>();
        for (ContinentDB continentDB : continentDBList){
            if (continentDB.getCountryCoffeeDBs().size() == 0){
                emptyContinents.add(continentDB);
            }
        }
        continentDBList.removeAll(emptyContinents);
        return continentDBList;
    }

    public static void insertContientDB(List<ContinentDB> continentDBs){
        GreenDaoManager.getInstance().getSession().getContinentDBDao().insertOrReplaceInTx(continentDBs);
    }

    public static void insertcountryCoffees(List<CountryCoffeeDB> countryCoffees){
        GreenDaoManager.getInstance().getSession().getCountryCoffeeDBDao().insertOrReplaceInTx(countryCoffees);
    }

    public static void insertCountryCoffeeInfoDBs(List<CountryCoffeeInfoDB> countryCoffeeInfoDBs){
        GreenDaoManager.getInstance().getSession().getCountryCoffeeInfoDBDao().insertOrReplaceInTx(countryCoffeeInfoDBs);
    }

    /**清楚所有缓存数据*/
    public static void clearAll(){
        // Clears the entities cached in the GreenDao session; it issues no delete against the
        // tables.
        GreenDaoManager.getInstance().getSession().clear();
    }
}
