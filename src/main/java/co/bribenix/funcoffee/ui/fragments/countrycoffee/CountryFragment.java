/*
 * Shows coffees grouped by continent: onCreate loads the continents for the current language and
 * flattens their coffees into one list, which feeds both a paged grid banner (six coffees per
 * page, two columns) and a tabbed pager with one tab per continent. The right button slides a list
 * container up or down. The left buttons either close the detail view or, when it is not open,
 * finish the activity or post a menu request. A CountryCoffeeDetialSelect event records the chosen
 * coffee, may zoom the page out from the touch point, and then shows a child detail fragment that
 * is created once and afterwards only hidden and shown again; detialOpen tracks which of the two
 * states the header buttons act on.
 */
package co.bribenix.funcoffee.ui.fragments.countrycoffee;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.adapter.CountryCoffeeGirdAdapter;
import co.bribenix.funcoffee.adapter.CountryPaerAdapter;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.db.ContinentDB;
import co.bribenix.funcoffee.db.CountryCoffeeDB;
import co.bribenix.funcoffee.entitys.eventbusEntity.CountryCoffeeDetialSelect;
import co.bribenix.funcoffee.entitys.eventbusEntity.OpenMenuMessage;
import co.bribenix.funcoffee.myview.convenientViewPager.ConvenientBanner;
import co.bribenix.funcoffee.myview.convenientViewPager.holder.CBViewHolderCreator;
import co.bribenix.funcoffee.myview.convenientViewPager.holder.Holder;
import co.bribenix.funcoffee.myview.popdialog.SharedPopUpWindow;
import co.bribenix.funcoffee.ui.BaseFragment;
import co.bribenix.funcoffee.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CountryFragment extends BaseFragment {
    @InjectView(R.id.titleTop)
    RelativeLayout titleTop;
    @InjectView(R.id.country_viewpager)
    ConvenientBanner countryViewpager;
    @InjectView(R.id.tabLayout)
    TabLayout tabLayout;
    @InjectView(R.id.coffeeviewpager)
    ViewPager coffeeviewpager;
    @InjectView(R.id.listcontainer)
    LinearLayout listcontainer;
    @InjectView(R.id.allview)
    RelativeLayout allview;
    /**
     * Loaded once in initData; its order decides the tab order and the map image each tab gets.
     */
    private List<ContinentDB> ContinentDBs;
    /**
     * Every continent's coffees in continent order; its indices are the positions handed to the
     * detail fragment.
     */
    private List<CountryCoffeeDB> CountryCoffeeDBs = new ArrayList<>();
    /**
     * Pages for the grid banner, each holding up to six coffees.
     */
    private List<List<CountryCoffeeDB>> girdData = new ArrayList<>();
    private int screenWith;
    private ObjectAnimator listOpenAnim;
    /**
     * True while the list container sits off-screen; each right-button click flips it.
     */
    private boolean listHidden = true;
    /**
     * Index of the selected coffee in CountryCoffeeDBs, or -1 when indexOf finds no match.
     */
    private int choosePosition;
    /**
     * True while the detail fragment is shown; decides what the left buttons do.
     */
    private boolean detialOpen;
    private FragmentManager manager;
    /**
     * Created on the first selection and kept afterwards; closing hides it instead of removing it.
     */
    private CountryCoffeeInfoFragment detialFragment;
    /**
     * Last selection event; the zoom animation reads its touch point and the share button reads
     * its image.
     */
    private CountryCoffeeDetialSelect select;
    private float screenHeight;
    private AnimationSet anim;

    /**
     * The hasArrow flag travels in the arguments bundle and is read back in initview.
     */
    public static CountryFragment getInstance(boolean hasArrow) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasArrow", hasArrow);
        CountryFragment countryFragment = new CountryFragment();
        countryFragment.setArguments(bundle);
        return countryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWith = ScreenUtils.getScreenWidth(mContext);
        screenHeight = ScreenUtils.getScreenHeight(mContext);
        manager = getChildFragmentManager();
        // Data is loaded here, before onCreateView, because the banner and tab setup read the
        // lists it fills.
        initData();
    }

    private void initData() {
        ContinentDBs = CoffeeDbHelpter.getContinentDBList(CoffeeApplacition.languageId);
        // With no continents both lists stay empty, so the banner gets no pages and no custom tab
        // views are set.
        if (!ContinentDBs.isEmpty()) {
            for (ContinentDB continentDB : ContinentDBs) {
                CountryCoffeeDBs.addAll(continentDB.getCountryCoffeeDBs());
            }
            // split the coffees into pages of six for the grid banner
            for (int i = 0; i < CountryCoffeeDBs.size(); i = i + 6) {
                List<CountryCoffeeDB> gird = new ArrayList<>();
                // The bound check cuts the last page short: with 14 coffees, i takes 0, 6 and 12,
                // giving pages of 6, 6 and 2.
                for (int j = 0; j < 6; j++) {
                    if (j + i < CountryCoffeeDBs.size())
                        gird.add(CountryCoffeeDBs.get(j + i));
                }
                girdData.add(gird);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the init calls below, which all read the injected fields.
        ButterKnife.inject(this, myView);
        initview();
        initViewPager();
        initList();
        return myView;
    }

    private void initview() {
        // From KitKat on, the title bar's top margin grows by the status bar height, pushing it
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) titleTop.getLayoutParams();
            param.topMargin += ScreenUtils.getStatusHeight(mContext);
        }
        setHasArrow(getArguments().getBoolean("hasArrow"));
        // The title text is settings item 54 for the current language.
        setTitle(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 54), ContextCompat.getColor(mContext, R.color.graytxt), ContextCompat.getColor(mContext, R.color.grayLine));
        rightBut.setImageResource(R.mipmap.country_right_btn);
        rightBut1.setImageResource(R.mipmap.shared);
        // The share button stays hidden until a coffee's detail page opens.
        rightBut1.setVisibility(View.GONE);
        countryViewpager.setCanLoop(false);
    }

    private void initViewPager() {
        // Each banner page gets its own ImageGidviewView holder, filled with one six-coffee slice
        // of girdData.
        countryViewpager.setPages(
                new CBViewHolderCreator<ImageGidviewView>() {
                    @Override
                    public ImageGidviewView createHolder() {
                        return new ImageGidviewView();
                    }
                }, girdData)
                .setPageIndicator(new int[]{R.mipmap.radio_uncheck, R.mipmap.radio_nomal});
    }

    private void initList() {
        // Slides the list container from one screen height below its place up to its laid-out
        // position in 300 ms; reverse runs it back down.
        listOpenAnim = ObjectAnimator.ofFloat(listcontainer, "translationY", ScreenUtils.getScreenHeight(mContext), 0).setDuration(300);
        initTabLayout();
    }

    private void initTabLayout() {
        int[] world = {R.drawable.map_world, R.drawable.map_asian,
                R.drawable.map_europe, R.drawable.map_south_america, R.drawable.map_nouth_america, R.drawable.map_africa, R.drawable.map_oceania};
        CountryPaerAdapter pagerAdapter = new CountryPaerAdapter(mContext, ContinentDBs, CountryCoffeeDBs);
        coffeeviewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(coffeeviewpager);
        // Tab i takes world[i] as its map and the continent's title, except tab 0, which is
        // labelled with settings item 55; this expects the pager adapter to give one tab per
        // continent.
        if (!ContinentDBs.isEmpty()) {
            tabLayout.getTabAt(0).setCustomView(initTabItem(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 55), world[0], 0));
            for (int i = 1; i < ContinentDBs.size(); i++) {
                ContinentDB continentDB = ContinentDBs.get(i);
                tabLayout.getTabAt(i).setCustomView(initTabItem(continentDB.getTitle(), world[i], i));
            }
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The radio button inside each custom tab mirrors the selection, so it is checked
                // here and unchecked when the tab loses it.
                RadioButton radioButton = (RadioButton) tab.getCustomView().findViewById(R.id.continent);
                radioButton.setChecked(true);
                coffeeviewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                RadioButton radioButton = (RadioButton) tab.getCustomView().findViewById(R.id.continent);
                radioButton.setChecked(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View initTabItem(String title, int imgsId, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tableout, tabLayout, false);
        RadioButton button = (RadioButton) view.findViewById(R.id.continent);
        if (CoffeeApplacition.LANGUAGE.equals("zh"))
            button.setTypeface(CoffeeApplacition.typeface, Typeface.NORMAL);
        button.setText("" + title);
        // Four tabs span the screen width, so a 1080 px screen gives 270 px per tab.
        view.getLayoutParams().width = screenWith / 4;
        view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        button.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, imgsId), null, null);
        // Only tab 0 starts checked, matching the pager's first page; later changes come from the
        // tab listener.
        if (position == 0)
            button.setChecked(true);
        return view;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_country;
    }

    @Override
    protected void myOnclick(View v) {
        switch (v.getId()) {
            case R.id.rightbutton:
                // While the list is hidden, the next click opens it.
                // After closing, the list stays VISIBLE but sits translated off-screen.
                if (listHidden) {
                    listcontainer.setVisibility(View.VISIBLE);
                    rightBut.setImageResource(R.mipmap.right_return_pager);
                    listOpenAnim.start();
                    listHidden = false;
                } else {
                    rightBut.setImageResource(R.mipmap.country_right_btn);
                    listOpenAnim.reverse();
                    listHidden = true;
                }
                break;
            case R.id.rightbutton1:
                // select is set by this point, because this button is made visible only in
                // changeDetalPage, which runs after toCoffeeInfo stores the event.
                SharedPopUpWindow pop=new SharedPopUpWindow(mContext);
                pop.setImgUrL(select.getCountryCoffeeDB().getImg());
                pop.show();
                break;
            case R.id.leftbutton_arrow:
                // Closing restores the header buttons and the banner, and hides detialFragment so
                // that a later selection can show it again.
                if (detialOpen) {
                    rightBut1.setVisibility(View.GONE);
                    rightBut.setVisibility(View.VISIBLE);
                    countryViewpager.setVisibility(View.VISIBLE);
                    FragmentTransaction ft = manager.beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                    ft.hide(detialFragment);
                    ft.commit();
                    detialOpen = false;
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.leftbutton:
                if (detialOpen) {
                    rightBut1.setVisibility(View.GONE);
                    rightBut.setVisibility(View.VISIBLE);
                    countryViewpager.setVisibility(View.VISIBLE);
                    FragmentTransaction ft = manager.beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                    ft.hide(detialFragment);
                    ft.commit();
                    detialOpen = false;
                } else {
                    EventBus.getDefault().post(new OpenMenuMessage(CountryFragment.class.getName()));
                }
                // Runs in both branches of this case, unlike leftbutton_arrow, which never starts
                // it.
                mDrawable.getAnimator().start();
                break;
        }

    }


    @Subscribe
    public void toCoffeeInfo(CountryCoffeeDetialSelect select) {
        this.select = select;
        // indexOf relies on CountryCoffeeDB equality and yields -1 if the coffee is not in the
        // flat list.
        choosePosition = CountryCoffeeDBs.indexOf(select.getCountryCoffeeDB());
        // a raw X of -1 means no touch position, so open the detail page without animating
        if (select.getRawX() == -1) {
            changeDetalPage();
        } else {
            setChangeAnim();
        }
    }

    private void setChangeAnim() {

        AlphaAnimation alpaAnim = new AlphaAnimation(1f, 0f);
        // Scales the page up to 5x around the touch point, given as a fraction of screen width and
        // height, while it fades out.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 5, 1, 5, Animation.RELATIVE_TO_SELF, select.getRawX() / screenWith,
                Animation.RELATIVE_TO_SELF, select.getRawY() / screenHeight);

        // The shift carries the touch point toward the screen centre: a tap at x 200 on a 1080 px
        // screen moves the page 540 - 200 = 340 px right.
        TranslateAnimation tranAnim = new TranslateAnimation(0.0f, screenWith / 2 - select.getRawX(), 0.0f, screenHeight / 2f - select.getRawY());
        // Passing false lets each child keep its own interpolator, while the 400 ms duration set
        // on the set applies to all three.
        anim = new AnimationSet(false);
        anim.setDuration(400);
        anim.addAnimation(alpaAnim);
        anim.addAnimation(scaleAnimation);
        anim.addAnimation(tranAnim);
        anim.setAnimationListener(animationListener);
        // The detail page opens only when this animation ends, through animationListener.
        allview.startAnimation(anim);
    }

    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            changeDetalPage();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };


    private void changeDetalPage() {
        countryViewpager.setVisibility(View.GONE);
        rightBut1.setVisibility(View.VISIBLE);
        rightBut.setVisibility(View.GONE);
        // The header icon animation runs on opening, and leftbutton runs it again when the detail
        // page closes.
        mDrawable.getAnimator().start();
        FragmentTransaction ft = manager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The first selection builds the fragment with the position and the whole flat list as
        // arguments; later ones only pass the new position and show it again.
        if (detialFragment == null) {
            detialFragment = new CountryCoffeeInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", choosePosition);
            // The cast holds because the field was created as an ArrayList.
            bundle.putParcelableArrayList("conuntrycoffeeDbs", (ArrayList) CountryCoffeeDBs);
            detialFragment.setArguments(bundle);
            ft.add(R.id.fragmentContainer, detialFragment, CountryCoffeeInfoFragment.NAME);
        } else {
            detialFragment.upListData(choosePosition);
            ft.show(detialFragment);
        }
        ft.commit();
        detialOpen = true;
    }

    @Subscribe
    public void ActivityToFragment(String fragmentNow_ID) {
        // The animator runs only when the posted ID names this fragment and the icon is currently
        // showing its back arrow.
        if (fragmentNow_ID.equals(CountryFragment.class.getName()) && mDrawable.isShowingBackArrow()) {
            mDrawable.getAnimator().start();
        }
    }

    /**
     * Builds one banner page: a vertical two-column grid with 15 dp side padding, whose adapter
     * UpdateUI replaces with that page's coffee slice.
     */
    public class ImageGidviewView implements Holder<List<CountryCoffeeDB>> {
        RecyclerView recycleView;

        @Override
        public View createView(Context context) {
            int padding = ScreenUtils.dpTopx(context, 15);
            recycleView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.item_funcoffee_viewpager, null);
            recycleView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
            recycleView.setPadding(padding, 0, padding, 0);
            return recycleView;
        }

        @Override
        public void UpdateUI(Context context, int position, List<CountryCoffeeDB> data) {
            // A fresh adapter on each call; createView must have run first, since it is what sets
            // recycleView.
            recycleView.setAdapter(new CountryCoffeeGirdAdapter(context, data));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields once the layout is torn down.
        ButterKnife.reset(this);
    }
}
