/*
 * Completes the navigation menu in place. Each database menu item is pointed at
 * FunCofeeHomeFragment. Then a home entry is put first, and a country entry, a coffee tools entry
 * (Chinese language id only) and a setting entry are appended. Labels come from setting text rows
 * looked up with the current languageId and fixed parent ids; a missing row gives an empty label.
 */
package co.bribenix.funcoffee.cotrolclass;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.db.CoffeeMenuDB;
import co.bribenix.funcoffee.ui.fragments.FlavorWheelFragment;
import co.bribenix.funcoffee.ui.fragments.HomeFragment;
import co.bribenix.funcoffee.ui.fragments.coffeetool.CoffeeToolsFragment;
import co.bribenix.funcoffee.ui.fragments.countrycoffee.CountryFragment;
import co.bribenix.funcoffee.ui.fragments.funcoffee.FunCofeeHomeFragment;

import java.util.List;

public class MenuDataCotrol {

    /**
     * Mutates and returns the same list, so the caller must pass a modifiable list. Resulting
     * order: home, database items, country, tools when languageId is 1, setting. Example: 3 items
     * with languageId 2 give 6 entries.
     */
    public static List<CoffeeMenuDB> setMenuDta(List<CoffeeMenuDB> menuItems){
        // Parent id 62 selects the home label. getSettingItemName returns "" when there is no row
        // for this language.
        CoffeeMenuDB home = new CoffeeMenuDB(0L, 0, "", "" , CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId,62));
        home.setResImgID(R.mipmap.meun_uncheck);
        home.setResImgLightID(R.mipmap.meun_checked);
        home.setClassName(HomeFragment.class.getName());

        CoffeeMenuDB wheel = new CoffeeMenuDB(0L, 0, "", "" , CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId,1));
        wheel.setResImgID(R.mipmap.flavor_wheel_icon_uncheck);
        wheel.setResImgLightID(R.mipmap.flavor_wheel_icon_check);
        wheel.setClassName(FlavorWheelFragment.class.getName());

        CoffeeMenuDB coffeeTool = new CoffeeMenuDB(0L, 0, "", "" , CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId,61));
        coffeeTool.setResImgID(R.mipmap.tools_uncheck);
        coffeeTool.setResImgLightID(R.mipmap.tools_checked);
        coffeeTool.setClassName(CoffeeToolsFragment.class.getName());

        CoffeeMenuDB coutry = new CoffeeMenuDB(0L, 0, "", "" , CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId,54) );
        coutry.setResImgID(R.mipmap.single_uncheck);
        coutry.setResImgLightID(R.mipmap.single_checked);
        coutry.setClassName(CountryFragment.class.getName());

        CoffeeMenuDB setting = new CoffeeMenuDB(0L, 0, "", "" , CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId,2) );
        setting.setResImgID(R.mipmap.icon_setting);
        setting.setResImgLightID(R.mipmap.icon_setting);
        // Unlike the other entries, the class name here is the literal "setting" rather than a
        // fragment class name.
        setting.setClassName("setting");

        // Runs before the extra entries are added, so only the database items get
        // FunCofeeHomeFragment.
        for (CoffeeMenuDB menItem: menuItems) {
            menItem.setClassName(FunCofeeHomeFragment.class.getName());
        }
        menuItems.add(0, home);
        menuItems.add(coutry);
        // languageId 1 is the same id checkLanguageIsExit falls back to.
        if (CoffeeApplacition.languageId == 1){
            menuItems.add(coffeeTool);
        }
        menuItems.add(setting);
        return menuItems;
    }
}
