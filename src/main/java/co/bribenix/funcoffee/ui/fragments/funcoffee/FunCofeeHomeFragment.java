/*
 * Shows one coffee category as a non-looping banner of six-item grid pages, next to a detail
 * fragment inside the list container. onCreate reads the category from the arguments and splits
 * its items into pages. onCreateView binds the views, builds the banner, puts the detail fragment
 * in the list container and prepares the slide animator. The right button and incoming item events
 * toggle the state through chengAttempt, which slides the list container down by a screen height
 * and back. switchDetails and position are shared by the click handler, the EventBus subscribers
 * and the animator listener.
 */
package co.bribenix.funcoffee.ui.fragments.funcoffee;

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
import co.bribenix.funcoffee.adapter.FunCoffeeGridAdapter;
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

public class FunCofeeHomeFragment extends BaseFragment {

    /**
     * Tag sent with OpenMenuMessage when the left button is tapped.
     */
    private static final String NAME=FunCofeeHomeFragment.class.getName();
    @InjectView(R.id.fun_viewpager)
    ConvenientBanner funViewpager;
    @InjectView(R.id.coffee_list)
    CoffeeCotrolAnimScrollView coffeeScollView;
    @InjectView(R.id.titleTop)
    RelativeLayout titleTop;
    private int CategoryId;
    private String titleName;
    /**
     * Every item of the category, in the order the helper returns them; position indexes into this
     * list.
     */
    private List<CoffeDetailInfoDB> coffeeEntity;
    /**
     * Created in onCreateView, so it is null before the view exists.
     */
    private ObjectAnimator animator;
    private FragmentManager manager;
    private CoffeHomeDetilFragment fundetilFragment;
    /**
     * False while the list container rests at translation 0. Only the animator listener flips it,
     * at the end of each run.
     */
    private boolean switchDetails=false;
    /**
     * Item shown by the detail fragment and shared by the share window. Only ToCoffeeDetail
     * changes it, so it stays 0 until an item event matches.
     */
    private int position=0;

    /**
     * These argument keys must match the ones read in onCreate and initView.
     */
    public static FunCofeeHomeFragment getInstance(int CategoryId,String CategoryName,boolean hasArrow){
     FunCofeeHomeFragment  funCofeeHomeFragment= new FunCofeeHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasArrow",hasArrow);
        bundle.putInt("CategoryId",CategoryId);
        bundle.putString("CategoryName",CategoryName);
        funCofeeHomeFragment.setArguments(bundle);
        return  funCofeeHomeFragment;
    }

    private boolean hasArrow;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from getInstance; a fragment created without them fails here.
        CategoryId=getArguments().getInt("CategoryId");
        titleName=getArguments().getString("CategoryName");
        initdata(CategoryId);
    }

    /**
     * Banner pages, each holding at most six items. setFunVierpager hands this list to the banner.
     */
    private List<List<CoffeDetailInfoDB>> girdData= new ArrayList<>();

    /**
     * Splits the items into chunks of six. For example, 14 items give pages of 6, 6 and 2, and no
     * items give no pages.
     */
    private void initdata(int categoryId) {
        coffeeEntity= CoffeeDbHelpter.getCoffeeItem(categoryId);
        // Empties the old pages before dropping them, so a reload starts from an empty page list.
        for (int i = 0; i < girdData.size(); i++) {
            girdData.get(i).clear();
        }
        girdData.clear();
        for (int i = 0; i <coffeeEntity.size() ; i=i+6) {
            List<CoffeDetailInfoDB> gird=new ArrayList<>();
            for (int j = 0; j <6 ; j++) {
               // Only the last page can be partial, and this guard stops the read at the end of
               // the list.
               if (j+i<coffeeEntity.size()){
                   gird.add(coffeeEntity.get(j+i))    ;
               }
            }
            girdData.add(gird);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // Must run before initView and the later steps, because they all read the injected fields.
        ButterKnife.inject(this, myView);
        initView();
        setFunVierpager();
        initDetilFragment();
        initchengAttemptAnim();
        return myView;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_funcoffee;
    }

    private void initView()
    {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            RelativeLayout.LayoutParams param= (RelativeLayout.LayoutParams) titleTop.getLayoutParams();
            // Pushes the title bar down by the status bar height on KitKat and later.
            param.topMargin+= ScreenUtils.getStatusHeight(mContext);
        }
        setHasArrow(getArguments().getBoolean("hasArrow"));
        setTitle("" + titleName,ContextCompat.getColor(mContext, R.color.graytxt),
                ContextCompat.getColor(mContext, R.color.grayLine));
        rightBut.setImageResource(R.mipmap.right_return_pager);
        rightBut1.setImageResource(R.mipmap.shared);
        funViewpager.setCanLoop(false);
    }

    private void setFunVierpager() {
        // Each page gets its own ImageGidviewView, which shows one chunk of girdData.
        funViewpager.setPages(new CBViewHolderCreator<ImageGidviewView>() {
            @Override
            public ImageGidviewView createHolder() {
                return new ImageGidviewView();
            }
        },girdData).setPageIndicator(new int[]{R.mipmap.radio_uncheck,R.mipmap.radio_nomal});
    }

    private void initDetilFragment()
    {
    manager=getChildFragmentManager();
        // The detail fragment receives the whole item list and the scroll view that the animator
        // moves.
        fundetilFragment=CoffeHomeDetilFragment.getInstance(coffeeEntity);
        fundetilFragment.setScrollView(coffeeScollView);
        // Does not throw if the state is already saved, but the replace can then be lost. A
        // recreated view replaces the detail fragment the child manager kept.
        manager.beginTransaction().replace(R.id.coffee_list, fundetilFragment)
                .commitAllowingStateLoss();
    }


private void initchengAttemptAnim(){
    // start() slides the container from 0 down by one screen height in 200 ms, with acceleration,
    // and reverse() slides it back.
    animator= ObjectAnimator.ofFloat(coffeeScollView,"translationY",0f,ScreenUtils.getScreenHeight(mContext));
    animator.setDuration(200);
    animator.setInterpolator(new AccelerateInterpolator());
    animator.addListener(animlistener);
}
    private AnimatorListenerAdapter animlistener= new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
         if (switchDetails){
             fundetilFragment.ChangeDetilInfo(position);
         }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // After a reverse, the image background replaces the plain colour that chengAttempt
            // set.
            super.onAnimationEnd(animation);
            if (switchDetails){
                myView.setBackgroundResource(R.mipmap.bg_funcoffee);
            }
            switchDetails=!switchDetails;
        }
    };

    @Override
    protected void myOnclick(View v) {
    switch (v.getId()){
        case R.id.leftbutton:
            EventBus.getDefault().post(new OpenMenuMessage(NAME));
            mDrawable.getAnimator().start();
            break;
        case R.id.rightbutton:
           chengAttempt();
            break;
        case R.id.leftbutton_arrow:
            getActivity().finish();
            break;
        case R.id.rightbutton1:
            // Shares the small image of the current position.
            SharedPopUpWindow pop=new SharedPopUpWindow(mContext);
            // An empty category keeps the window's default image.
            if (!coffeeEntity.isEmpty())
            pop.setImgUrL(coffeeEntity.get(position).getImgSmall());
            pop.show();
            break;
        default:
            break;

    }
    }


    @Subscribe
    public  void  ToCoffeeDetail(CoffeDetailInfoDB info){
     if (info.getCategoryId()!=999999)
     {
         for (int i = 0; i <coffeeEntity.size() ; i++) {
             if (coffeeEntity.get(i).getId()==info.getId())
             {
                 position=i;
                 break;
             }
         }
    chengAttempt();
     }
    }

    private void chengAttempt()
    {   if (animator!=null && animator.isRunning())
        return;
        if (!switchDetails) {
            rightBut.setImageResource(R.mipmap.right_top_button);
            myView.setBackgroundResource(R.color.bgfuncoffee);
            rightBut1.setVisibility(View.GONE);
            animator.start();
        } else {
            rightBut1.setVisibility(View.VISIBLE);
            rightBut.setImageResource(R.mipmap.right_return_pager);
            animator.reverse();
        }
    }
    @Subscribe
    public void  ActivityToFragment(String fragmentNow_ID) {
        if (fragmentNow_ID.equals(FunCofeeHomeFragment.class.getName()))
            if (mDrawable.isShowingBackArrow()) {
                mDrawable.getAnimator().start();
            }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields once the view is gone.
        ButterKnife.reset(this);
    }


    /**
     * Banner page holder: createView inflates a two-column vertical RecyclerView. UpdateUI sets a
     * new adapter for the page's chunk on each call.
     */
    public class ImageGidviewView implements Holder<List<CoffeDetailInfoDB>> {
        RecyclerView recycleView;

        @Override
        public View createView(Context context) {
            recycleView=(RecyclerView)LayoutInflater.from(context).
                    inflate(R.layout.item_funcoffee_viewpager, null);
            recycleView.setLayoutManager(new GridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false));
            return recycleView;
        }

        @Override
        public void UpdateUI(Context context, int position,List<CoffeDetailInfoDB> data) {
            recycleView.setAdapter(new FunCoffeeGridAdapter(mContext,data));
        }

    }
}
