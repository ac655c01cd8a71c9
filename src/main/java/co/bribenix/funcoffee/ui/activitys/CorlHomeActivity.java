/*
 * Hosts a single fragment chosen by the menu item passed in the intent. The item's class name is
 * compared with three fragment classes, and the matching one is created with the flag true and
 * placed into the home_corl container. BaseActivity.onCreate runs first, so the layout containing
 * that container is already set when initFragment runs.
 */
package co.bribenix.funcoffee.ui.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.db.CoffeeMenuDB;
import co.bribenix.funcoffee.ui.BaseActivity;
import co.bribenix.funcoffee.ui.fragments.coffeetool.CoffeeToolsFragment;
import co.bribenix.funcoffee.ui.fragments.countrycoffee.CountryFragment;
import co.bribenix.funcoffee.ui.fragments.funcoffee.FunCofeeHomeFragment;

public class CorlHomeActivity extends BaseActivity {
    private CoffeeMenuDB coffeeMenuDB;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry the "menuItems" extra; without it this is null and initFragment
        // fails on getClassName.
        coffeeMenuDB = (CoffeeMenuDB) getIntent().getSerializableExtra("menuItems");
        initFragment();
    }

    @Override
    protected int setmContentView() {
        return R.layout.activity_corl_home;
    }


    /*
      根据菜单的类名加载对应的Fragment
     */
    private void initFragment() {
        // Only an exact class-name match selects a fragment. Any other name leaves the container
        // empty.
        String frName = coffeeMenuDB.getClassName();
        //判断第几级的ui
        if (frName.equals(FunCofeeHomeFragment.class.getName())) {
            FunCofeeHomeFragment euFragment = FunCofeeHomeFragment.getInstance((int) coffeeMenuDB.getId(), coffeeMenuDB.getTitle(), true);
            switchFragment(R.id.home_corl, euFragment);

        } else if (frName.equals(CountryFragment.class.getName())) {
            CountryFragment countryFragment = CountryFragment.getInstance(true);
            switchFragment(R.id.home_corl, countryFragment);

        } else if (frName.equals(CoffeeToolsFragment.class.getName())) {
            CoffeeToolsFragment toolsFragment = CoffeeToolsFragment.getInstance(true);
            switchFragment(R.id.home_corl, toolsFragment);

        }
    }

    protected void switchFragment(int layoutId, Fragment f) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // replace, not add: a fragment restored with the activity gives way to the new one.
        ft.replace(layoutId, f);
        // commit is asynchronous, so the fragment is attached later on the main thread, not during
        // this call.
        ft.commit();
    }
}
