/*
 * Runs the main screen, where the content panel slides right and shrinks to reveal a side menu
 * built from database rows for the current language. onCreate loads the rows, wraps the panel in a
 * shadow, builds the open/close animator, shows the home fragment and then fills the menu list. A
 * menu tap shows the chosen fragment through switchFragment and closes the panel. An
 * OpenMenuMessage event opens the panel, and a tap on closeCol closes it. Fragments are tagged by
 * class name and cached in static fields until onDestroy, and fragmentNow_ID tracks the visible
 * one.
 */
package co.bribenix.funcoffee.ui.activitys;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.adapter.CoffeeHomeMenuAdapter;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.cotrolclass.MenuDataCotrol;
import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.db.CoffeeMenuDB;
import co.bribenix.funcoffee.entitys.eventbusEntity.OpenMenuMessage;
import co.bribenix.funcoffee.ui.BaseActivity;
import co.bribenix.funcoffee.ui.fragments.FlavorWheelFragment;
import co.bribenix.funcoffee.ui.fragments.HomeFragment;
import co.bribenix.funcoffee.ui.fragments.coffeetool.CoffeeToolsFragment;
import co.bribenix.funcoffee.ui.fragments.countrycoffee.CountryFragment;
import co.bribenix.funcoffee.ui.fragments.funcoffee.FunCofeeHomeFragment;
import co.bribenix.funcoffee.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeSignlActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.home_menu)
    ListView homeMenu;
    @InjectView(R.id.view0)
    RelativeLayout fragmentConl;
    @InjectView(R.id.closeCol)
    View closeCol;
    private FragmentManager manager;
    private ObjectAnimator animator;
    private boolean isMenuOpen;
    private CoffeeHomeMenuAdapter menuAdapter;
    private List<CoffeeMenuDB> menuItems = new ArrayList<>();
    /**
     * Class name of the fragment now shown, which is also its tag in the fragment manager; null
     * until the first switchFragment on a fresh start.
     */
    private String fragmentNow_ID;


    /**
     * Cached fragments reused on later menu taps; being static, they outlive one activity instance
     * until onDestroy clears them.
     */
    private static HomeFragment homeFragment;
    private static FunCofeeHomeFragment euFragment;
    private static CoffeeToolsFragment ToolsFragment;
    private static CountryFragment countryFragment;
    private static FlavorWheelFragment weelFr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets back its restored fragments, so the one that was showing is
        // hidden when home is shown.
        if (savedInstanceState != null)
            fragmentNow_ID = savedInstanceState.getString("fragmentNow_ID");
        // Order matters: initData fills menuItems before the other two use it, and initFragment
        // creates manager and animator, which the menu's click handler needs.
        fitScreen();
        initData();
        initFragment();
        initLeftList();
    }

    @Override
    protected int setmContentView() {
        return R.layout.activity_home_signl;
    }

    //有状态栏时，调整菜单顶部边距
    private void fitScreen() {
        if (hasStatus) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) homeMenu.getLayoutParams();
            // For a 1920-pixel screen where dpTopx gives 60 for 20 dp, this is 211.2 minus 60, so
            // a top margin of 151 pixels.
            param.topMargin = (int) (ScreenUtils.getScreenHeight(this) * 0.11 - ScreenUtils.dpTopx(this, 20));
        }
    }

    //初始化数据
    private void initData() {

        /*
        传入数据库内的数据，拿到完整的按钮组
         */
        menuItems = MenuDataCotrol.setMenuDta(CoffeeDbHelpter.getMenuList(CoffeeApplacition.languageId));


    }


    private void initFragment() {

        int shadowWith = ScreenUtils.dpTopx(context, 6);
        Drawable shaowbitmap = new BitmapDrawable(getResources(), createShadowBitmap(shadowWith));
        FrameLayout.LayoutParams parmas = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Negative margins push the panel out by the shadow width on every side, and equal padding
        // pulls its content back in. The content keeps the screen's size while the shadow bitmap,
        // 2 × shadowWith larger each way, fills the outer band.
        parmas.setMargins(-shadowWith, -shadowWith, -shadowWith, -shadowWith);
        fragmentConl.setLayoutParams(parmas);
        fragmentConl.setBackground(shaowbitmap);
        fragmentConl.setPadding(shadowWith, shadowWith, shadowWith, shadowWith);


        // start() opens the menu and reverse() closes it. Scaling about the centre to 0.78 moves
        // the left edge in by 0.11 of the width, and subtracting that puts the scaled edge near
        // 29/75 of the width. On a 1080-pixel screen that is about 418 minus 119, near 299 pixels.
        animator =
                ObjectAnimator.ofPropertyValuesHolder(fragmentConl,
                        PropertyValuesHolder.ofFloat("translationX", 0f, screenWith * 29 / 75 - screenWith * (1 - 0.78f) / 2),
                        PropertyValuesHolder.ofFloat("scaleX", 0.78f),
                        PropertyValuesHolder.ofFloat("scaleY", 0.78f))
                        .setDuration(300);

        manager = getSupportFragmentManager();
        // This local shadows the static homeFragment, which stays null. A later home tap builds
        // another instance, but switchFragment finds the one already added under the class-name
        // tag and shows that.
        Fragment homeFragment = HomeFragment.getInstance(menuItems);

        switchFragment(R.id.view0, homeFragment);
        closeCol.setOnClickListener(this);
        // closeCol takes clicks only while the menu is open: open sets it clickable and each close
        // clears it again.
        closeCol.setClickable(false);
    }


    private void initLeftList() {
        menuAdapter = new CoffeeHomeMenuAdapter(context, menuItems);
        homeMenu.setAdapter(menuAdapter);

        homeMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menuAdapter.setSelectItem(position);
                // Two separate chains test the class name: HomeFragment, FunCofeeHomeFragment and
                // CountryFragment, then CoffeeToolsFragment, FlavorWheelFragment and "setting". An
                // item matching none still closes the menu.
                String name = menuItems.get(position).getClassName();
                if (name.equals(HomeFragment.class.getName())) {
                    if (homeFragment == null)
                        homeFragment = HomeFragment.getInstance(menuItems);

                    switchFragment(R.id.view0, homeFragment);


                } else if (name.equals(FunCofeeHomeFragment.class.getName())) {
                    CoffeeMenuDB coffeeMenuDB = menuItems.get(position);

                    if (euFragment == null)
                        euFragment = FunCofeeHomeFragment.getInstance((int) coffeeMenuDB.getId(), coffeeMenuDB.getTitle(), false);
                    switchFragment(R.id.view0, euFragment);
                } else if (name.equals(CountryFragment.class.getName())) {
                    if (countryFragment == null)
                        countryFragment = CountryFragment.getInstance(false);
                    switchFragment(R.id.view0, countryFragment);

                }
                if (name.equals(CoffeeToolsFragment.class.getName())) {
                    if (ToolsFragment == null)
                        ToolsFragment = CoffeeToolsFragment.getInstance(false);
                    switchFragment(R.id.view0, ToolsFragment);


                } else if (name.equals(FlavorWheelFragment.class.getName())) {
                    if (weelFr == null)
                        weelFr = FlavorWheelFragment.getInstance();
                    switchFragment(R.id.view0, weelFr);
                } else if (name.equals("setting")) {
                    startActivity(new Intent(context, SettingActivity.class));
                    // Returns before the close animation, so the menu stays open behind the
                    // settings screen.
                    return;
                }
                animator.reverse();
                closeCol.setClickable(false);

            }
        });
    }

    @Subscribe
    public void open(OpenMenuMessage message) {


        // Selects the row whose class name matches the message and opens the menu; if no row
        // matches, nothing opens.
        for (int i = 0; i < menuItems.size(); i++) {
            if (message.className.equals(menuItems.get(i).getClassName())) {
                menuAdapter.setSelectItem(i);
                animator.start();
                closeCol.setClickable(true);
                isMenuOpen = true;
            }
        }


    }

    @Override
    public void onClick(View v) {

        // Sends the current fragment's tag as a String event, the same post switchFragment makes,
        // before the panel closes.
        EventBus.getDefault().post(fragmentNow_ID);
        animator.reverse();
        closeCol.setClickable(false);


    }


    protected void switchFragment(int layoutId, Fragment f) {
        String fName = f.getClass().getName();
        FragmentTransaction ft = manager.beginTransaction();
        // The class name is the tag, so each fragment class is added once and shown on later
        // calls, whichever instance f is.
        Fragment fragment = manager.findFragmentByTag(fName);

        if (fragment == null) {
            ft.add(layoutId, f, fName);
        } else {
            ft.show(fragment);
        }

        if (fragmentNow_ID != null) {
            EventBus.getDefault().post(fragmentNow_ID);
            // Switching to the fragment already shown commits only the show, so it is not hidden.
            if (fragmentNow_ID.equals(fName)) {
                ft.commit();
                return;
            }
            // Hides the previous fragment, such as HomeFragment when moving to CountryFragment,
            // before the new class name becomes current.
            ft.hide(manager.findFragmentByTag(fragmentNow_ID));

        }
        ft.commit();
        fragmentNow_ID = fName;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key onCreate reads, so the shown fragment is known after recreation.
        outState.putString("fragmentNow_ID", fragmentNow_ID);
    }

    //主界面设置阴影
    private Bitmap createShadowBitmap(float shadowWidth) {
        int width = (int) (screenWith + 2 * shadowWidth);
        int height = (int) (screenHeight + 2 * shadowWidth);
        float cornerRadius = shadowWidth;
        int shadowColor = ContextCompat.getColor(context, R.color.shadow);
        int fillColor = Color.TRANSPARENT;

        // ALPHA_8 keeps only alpha per pixel. The rectangle is inset by shadowWidth with a
        // transparent fill, and its shadow layer has the same radius and zero offset, so the blur
        // fits inside the bitmap's border band.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(output);

        RectF shadowRect = new RectF(
                shadowWidth,
                shadowWidth,
                width - shadowWidth,
                height - shadowWidth);

        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setShadowLayer(shadowWidth, 0, 0, shadowColor);

        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);

        return output;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static caches so fragments of a destroyed activity are not reused by the next
        // instance and can be released.
        homeFragment = null;
        euFragment = null;
        ToolsFragment = null;
        countryFragment = null;
        weelFr = null;

    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
