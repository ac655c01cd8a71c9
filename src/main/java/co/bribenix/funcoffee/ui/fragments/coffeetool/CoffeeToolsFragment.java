/*
 * Shows the coffee tools as pages of a grid and slides the tool detail container with an
 * animation. onCreate loads the tools of category 999999 and splits them into pages of six, each
 * drawn as a two-column RecyclerView inside the banner. The same flat list goes to a child
 * ToolDetilFragment placed in the detail container. CoffeDetailInfoDB events arrive over EventBus,
 * set position and call chengAttempt, which runs one translationY animator forward or in reverse.
 * Its listener flips switchDetails at the end of each run and, when a reverse run starts, tells
 * the detail fragment which coffee to show.
 */
package co.bribenix.funcoffee.ui.fragments.coffeetool;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.adapter.ToolGirdAdapter;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.db.CoffeDetailInfoDB;
import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.entitys.eventbusEntity.OpenMenuMessage;
import co.bribenix.funcoffee.myview.CoffeeCotrolAnimScrollView;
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

/**
 * 功能：咖啡工具 Banner
 */
public class CoffeeToolsFragment extends BaseFragment{

    /**
     * Sent inside OpenMenuMessage and compared in ActivityToFragment, so menu events can be
     * matched to this fragment.
     */
    private static final String NAME = CoffeeToolsFragment.class.getName();
    @InjectView(R.id.titleTop)
    RelativeLayout titleTop;
    @InjectView(R.id.tool_viewpager)
    ConvenientBanner funViewpager;
    @InjectView(R.id.detil_contol)
    CoffeeCotrolAnimScrollView ScrollView;//分割控制

    /**
     * Pages for the banner: each inner list holds at most six tools, in the order of coffeeEntity.
     */
    private List<List<CoffeDetailInfoDB>> girdData = new ArrayList<>();
    /**
     * Flat tool list; position indexes into it, and the detail fragment receives the same entries.
     */
    private List<CoffeDetailInfoDB> coffeeEntity;
    private FragmentManager manager;
    private ToolDetilFragment toolDetilFr;
    /**
     * Flipped only in onAnimationEnd, so while a run is in progress it still describes the state
     * before that run.
     */
    private boolean switchDetails=false;//  false : 代表最初开始状态；
                                       //   ture : 工具详情打开状态；
    private ObjectAnimator animator;
    /**
     * Index into coffeeEntity of the last matched tool; it stays 0 until an event's id matches.
     */
    private int position=0;


    /**
     * initView reads hasArrow back from these arguments, so the fragment needs to be built through
     * this factory.
     */
    public static CoffeeToolsFragment getInstance(boolean hasArrow) {
        CoffeeToolsFragment coffeeToolsFragment = new CoffeeToolsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasArrow", hasArrow);
        coffeeToolsFragment.setArguments(bundle);
        return coffeeToolsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads before the view exists so the pages are ready when setFunVierpager runs;
        // ToCoffeeDetail only reacts to events with this same category id.
        initdata(999999);
    }

    /**
     * Rebuilds girdData from the database rows. Example: 14 tools give i = 0, 6, 12 and pages of
     * 6, 6 and 2, the bound check skipping j+i from 14 to 17; no tools give no pages.
     */
    private void initdata(int categoryId) {//查询咖啡详情表
        coffeeEntity = CoffeeDbHelpter.getCoffeeItem(categoryId);
        for (int i = 0; i < girdData.size(); i++) {
            girdData.get(i).clear();
        }
        girdData.clear();
        for (int i = 0; i < coffeeEntity.size(); i+=6) {//宫格数据分割，每页6个
            List<CoffeDetailInfoDB> gird = new ArrayList<>();
            for (int j = 0; j < 6; j++) {
                if ((j+i)<coffeeEntity.size()){
                gird.add(coffeeEntity.get(j+i));
                }
            }
            girdData.add(gird);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come first: every init call below uses the bound views, and both the
        // animator and the detail fragment need ScrollView.
        ButterKnife.inject(this, myView);
        initView();
        setFunVierpager();
        initDetilFragment();
        initchengAttemptAnim();
        return myView;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tools;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void initView() {
        // On 4.4 and later the title bar is pushed down by the status bar height; the layout
        // params are changed in place, not reassigned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//适应4.4及以上版本手机
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) titleTop.getLayoutParams();
            param.topMargin += ScreenUtils.getStatusHeight(mContext);
        }
        setHasArrow(getArguments().getBoolean("hasArrow"));
        setTitle(""+CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 61), ContextCompat.getColor(mContext,R.color.graytxt),
                ContextCompat.getColor(mContext,R.color.grayLine));
        rightBut.setImageResource(R.mipmap.right_return_pager);
        rightBut1.setImageResource(R.mipmap.shared);
        funViewpager.setCanLoop(false);//设置不能循环

    }

    private void setFunVierpager() {
        // Each page gets its own ImageGidviewView, which receives that page's list of up to six
        // tools.
        funViewpager.setPages(new CBViewHolderCreator<ImageGidviewView>() {
            @Override
            public ImageGidviewView createHolder() {
                return new ImageGidviewView();
            }
        }, girdData).setPageIndicator(new int[]{R.mipmap.radio_uncheck, R.mipmap.radio_nomal});//设置viewpager 小圆点指示器

    }


    /**
     * Page holder: createView inflates a layout whose root must be a RecyclerView and gives it a
     * two-column vertical grid, so six tools fill three rows. UpdateUI attaches a fresh
     * ToolGirdAdapter for the page's data on each call.
     */
    public class ImageGidviewView implements Holder<List<CoffeDetailInfoDB>> {
        RecyclerView recycleView;
        @Override
        public View createView(Context context) {
            recycleView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.item_funcoffee_viewpager,null);
            recycleView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
            return recycleView;
        }
        @Override
        public void UpdateUI(Context context, int position, List<CoffeDetailInfoDB> data ) {
            recycleView.setAdapter(new ToolGirdAdapter(mContext,data));
        }
    }

    private void initDetilFragment() {//工具详情（下边那部分）
        manager = getChildFragmentManager();
        toolDetilFr = ToolDetilFragment.getInstance(coffeeEntity);
        // Also makes the detail fragment the scroll view's listener; it runs before the
        // transaction so the fragment holds scrollView before its step animations use it.
        toolDetilFr.setScrollView(ScrollView);
        // A recreated view replaces the detail fragment the child manager kept.
        manager.beginTransaction().replace(R.id.detil_contol, toolDetilFr).commit();
    }

    /**
     * Moves ScrollView down by the full screen height over 200 ms; start() plays this and
     * reverse() brings it back to 0.
     */
    private void initchengAttemptAnim() {
        animator=ObjectAnimator.ofFloat(ScrollView,"translationY",
                0, ScreenUtils.getScreenHeight(mContext));
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(animlistener);
    }

    private AnimatorListenerAdapter animlistener=new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            // Only a reverse run starts with switchDetails true, so the detail fragment switches
            // coffee as the container comes back, not as it leaves.
            if (switchDetails)
            toolDetilFr.ChangeDetilInfo(position);//根据位置切换详情显示的咖啡
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            switchDetails=!switchDetails;//切换状态

        }
    };
    /**
     * Searches coffeeEntity by id; if none matches, position keeps its previous value and the
     * animation still runs.
     */
    @Subscribe
    public void ToCoffeeDetail(CoffeDetailInfoDB infoDB) {
        if (infoDB.getCategoryId()==999999) {
            for (int i = 0; i < coffeeEntity.size(); i++) {
                if (coffeeEntity.get(i).getId() == infoDB.getId()) {
                    position=i;//重新赋值，当前点击Id
                    break;
                }
            }
            chengAttempt();//Run TranslatedAnim Method
        }
    }

    private void chengAttempt() {
        // Calls during a run are ignored, which keeps switchDetails in step with where ScrollView
        // ended up.
        if (animator!=null&&animator.isRunning()){
            return;
        }else if (!switchDetails){//界面下滑，底部详情显示
            // Forward run: swaps the right icon, sets the background and hides the share button
            // until the reverse run shows it again.
            rightBut.setImageResource(R.mipmap.right_top_button);
            myView.setBackgroundResource(R.color.bgfuncoffee);
            rightBut1.setVisibility(View.GONE);
            animator.start();//切换到详情打开状态
        }
        else{
            rightBut1.setVisibility(View.VISIBLE);
            rightBut.setImageResource(R.mipmap.right_return_pager);
            animator.reverse();//回首页面状态
        }
    }


    /**
     * The left button posts the menu message and animates the drawable, the arrow finishes the
     * activity, the right button toggles the detail animation the same way an event does, and
     * rightbutton1 opens the share window.
     */
    @Override
    protected void myOnclick(View v) {
        switch (v.getId())
        {
            case R.id.leftbutton:
                EventBus.getDefault().post(new OpenMenuMessage(NAME));
                mDrawable.getAnimator().start();
                break;
            case R.id.rightbutton://跳转到工具详情界面
                chengAttempt();
                break;
            case R.id.leftbutton_arrow:
                getActivity().finish();
                break;
            case R.id.rightbutton1://分享
                SharedPopUpWindow pop=new SharedPopUpWindow(mContext);
                // Shares the coffee at position; before any grid tap this is the first entry. With
                // no tools the window keeps its default image.
                if (!coffeeEntity.isEmpty())
                pop.setImgUrL(coffeeEntity.get(position).getImgSmall());
                pop.show();
                break;
        }
    }
    /**
     * 侧滑框显示后，Fragment 发生点击事件需要关闭菜单
     *
     * @param fragmentNow_ID
     */
    @Subscribe
    public void ActivityToFragment(String fragmentNow_ID) {
        // Acts only on events carrying this class name, and only while the drawable shows its back
        // arrow.
        if (fragmentNow_ID.equals(CoffeeToolsFragment.class.getName()) && mDrawable.isShowingBackArrow()) {
            mDrawable.getAnimator().start();
        }
    }
}
