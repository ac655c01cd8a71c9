/*
 * Shows one coffee tool in detail: a large image, a pager of names over the whole list, and a step
 * layout that opens and closes. The list comes in through the arguments, and onCreateView shows
 * entry 0. Each position change calls initSetData, which loads the image with Glide and passes
 * that coffee's steps to stepLayout. Opening the steps scrolls the parent
 * CoffeeCotrolAnimScrollView up and locks the name pager; closing unlocks it and applies a
 * position change left pending in isScrollChange. setScrollView must be called before the steps
 * are opened, because the animation callbacks use scrollView.
 */
package co.bribenix.funcoffee.ui.fragments.coffeetool;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.adapter.CoffeToolPagerAdapter;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.cotrolclass.RecycleViewTouchLitener;
import co.bribenix.funcoffee.cotrolclass.ViewPagerAlphaAnim;
import co.bribenix.funcoffee.cotrolclass.ViewPagerChangeListener;
import co.bribenix.funcoffee.db.CoffeDetailInfoDB;
import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.db.ProductStepsDB;
import co.bribenix.funcoffee.myview.CoffeeCotrolAnimScrollView;
import co.bribenix.funcoffee.myview.CoffeeStepLayout;
import co.bribenix.funcoffee.myview.ControlTouchViewPager;
import co.bribenix.funcoffee.net.UrlUtils;
import co.bribenix.funcoffee.utils.ScreenUtils;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ToolDetilFragment extends Fragment implements View.OnClickListener ,CoffeeCotrolAnimScrollView.ScrollListener{

    @InjectView(R.id.tool_img)
    ImageView toolImg;
    @InjectView(R.id.name_vpager)
    ControlTouchViewPager nameVpager;
    @InjectView(R.id.pop_txt)
    TextView popTxt;
    @InjectView(R.id.make_text)
    CheckBox makeText;
    @InjectView(R.id.container)
    CoffeeStepLayout stepLayout;
    @InjectView(R.id.toolWholeView)
    RelativeLayout toolWholeView;
    private Context context;
    /**
     * Full screen height in pixels; the image takes 0.43 of it.
     */
    private float srceenHeight;
    private int position;//当前选中位置
    /**
     * Set when a new position arrives while the steps are open; closeEnd applies the change and
     * clears it.
     */
    private boolean isScrollChange;//是否切换咖啡信息
    /**
     * Null until setScrollView; openStart, openEnd and closeStart all use it.
     */
    private CoffeeCotrolAnimScrollView scrollView;
    private ObjectAnimator popInfoAnim;//步骤提示文字渐显动画
    private List<CoffeDetailInfoDB> coffeeDetilDB = new ArrayList<>();
    private List<ProductStepsDB> productSteps = new ArrayList<>();
    /**
     * Check box labels from setting items 3 and 4: make while the steps are closed, makeup while
     * they are open.
     */
    private String make;
    private String makeup;

    /**
     * The cast needs the passed list to be Serializable, otherwise it throws ClassCastException
     * here.
     */
    public static ToolDetilFragment getInstance(List<CoffeDetailInfoDB> coffeeDetilDBs){
        ToolDetilFragment toolDetilFragment=new ToolDetilFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("coffeeDetilDBs", (Serializable)coffeeDetilDBs);
        toolDetilFragment.setArguments(bundle);
        return  toolDetilFragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getContext();
        srceenHeight= ScreenUtils.getScreenHeight(context);//获取整个屏幕高度
        make = CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 3);
        makeup = CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 4);
        // Copies the list into coffeeDetilDB, so the arguments must come from getInstance.
        coffeeDetilDB.addAll((List<CoffeDetailInfoDB>) getArguments().getSerializable("coffeeDetilDBs"));//获取查询所有咖啡数据

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_detils_tools,container,false);
        ButterKnife.inject(this,view);
        fitScreen();
        initView();
        initSetData(0);
        return view;
    }

    /**
     * 设置适配屏幕高度
     */
    private void fitScreen() {
        // Example for a 1920 px screen: height 1920*0.43 = 825.6, cast to 825; width 825.6*558/545
        // ≈ 845.3, cast to 845.
        toolImg.getLayoutParams().width= (int) (srceenHeight*0.43*558/545);//按图片558*545比例设置宽度
        toolImg.getLayoutParams().height=(int) (srceenHeight*0.43);//占屏幕所显比例
        nameVpager.setPageTransformer(true,new ViewPagerAlphaAnim());//自定义viewPager 渐变
        // The pager covers the image height plus 154 dp.
        nameVpager.getLayoutParams().height = ScreenUtils.dpTopx(context, 154) + (int)(srceenHeight * 0.43);//限定高度
    }

    private void initView() {
        nameVpager.setAdapter(new CoffeToolPagerAdapter(context,coffeeDetilDB));
        nameVpager.addChangeListener(pagerListenet);
        popInfoAnim= ObjectAnimator.ofFloat(popTxt, View.ALPHA,0,1).setDuration(150);
        popInfoAnim.setAutoCancel(true);
        stepLayout.getMakeRecycleview().addOnItemTouchListener(recycleViewTouchLitener);
        stepLayout.setListener(animListener);
    }

    private ViewPagerChangeListener pagerListenet=new ViewPagerChangeListener() {
        @Override
        public void moveProgress(float progress) {

        }

        @Override
        public void backBall(float scrollwiht, boolean AnimStart) {
            // When the drag ends, the whole view animates from its x back to 0 over 200 ms,
            // skipped if it is already there; during the drag it follows scrollwiht directly.
            if (AnimStart){
                float currentX = toolWholeView.getX();
                if (currentX!=0){
                    ObjectAnimator animBack=ObjectAnimator.ofFloat(toolWholeView,"translationX",currentX,0);
                    animBack.setDuration(200);
                    animBack.start();
                }
            }else
            toolWholeView.setTranslationX(scrollwiht);
        }

        @Override
        public void recover() {

        }

        @Override
        public void clearLastProgress() {

        }

        @Override
        public void onPageSelected(int position) {//nameVpager 切换 current
            super.onPageSelected(position);
            // A swipe on the name pager keeps position and the shown data in step.
            ToolDetilFragment.this.position=position;
            initSetData(position);//viewpage position : image changed
        }
    };

    RecycleViewTouchLitener recycleViewTouchLitener=new RecycleViewTouchLitener(new RecycleViewTouchLitener.OnItemTouch() {
        @Override
        public void actionDown(float x, float y) {
            // Centres popTxt on the touch x; with x = 300 and a width of 200 the shift is 200.
            popTxt.setTranslationX(x-popTxt.getWidth()/2);
            popInfoAnim.start();
        }

        @Override
        public void actionMove(float x, float y ) {
            popTxt.setTranslationX(x-popTxt.getWidth()/2);
        }

        @Override
        public void actionUp(float x, float y ) {
            // On release a running fade-in is cancelled, then reverse() fades the text out.
            if (popInfoAnim.isRunning())
                popInfoAnim.cancel();
            popInfoAnim.reverse();
        }
        @Override
        public void atPositon(int position) {
            // Shows the step one after the reported index, so productSteps needs at least position
            // + 2 entries; each '*' in the title becomes a line break.
            popTxt.setText((""+productSteps.get(position+1).getTitle()).replaceAll("\\*","\n"));
        }
    });

    /**
     * Does nothing on an empty list; otherwise position must be a valid index. The image skips
     * Glide's memory cache and cross-fades over 800 ms. productSteps is refilled in place, so
     * stepLayout keeps getting the same list object.
     */
    private void initSetData(int position) {
        if (!coffeeDetilDB.isEmpty()){
        CoffeDetailInfoDB infobd = coffeeDetilDB.get(position);
        Glide.with(context)
                .load(UrlUtils.getUrl(UrlUtils.getHost()+infobd.getImg()))
                .skipMemoryCache(true)
                .crossFade(800)
                .into(toolImg);//更换图标
        productSteps.clear();
        productSteps.addAll(infobd.getProductSteps());
        stepLayout.setStepData(productSteps);//传当前位置 setpData
        }
    }


    @Override
    @OnClick(R.id.make_text)
    public void onClick(View v) {
        // The check box has already toggled when the click arrives, so checked means open.
        if (makeText.isChecked())
        stepLayout.startOpenAnim();
        else stepLayout.startCloseAnim();
    }

    CoffeeStepLayout.OnAnimListener animListener=new CoffeeStepLayout.OnAnimListener() {
        @Override
        public void openStart() {
            // The scroll and the locks run in handler.handleMessage, posted rather than run inside
            // this callback.
            handler.sendEmptyMessage(0);
        }

        @Override
        public void openEnd() {
            makeText.setText(makeup);
            makeText.setClickable(true);
            // Lets the parent scroll view react, using the current position and the tool count.
            scrollView.setCanScroll(true,position,coffeeDetilDB.size());
        }

        @Override
        public void closeStart() {
            makeText.setClickable(false);
            // Stops the parent from scrolling for the length of the close.
            scrollView.setCanScroll(false,0,0);
        }

        @Override
        public void closeEnd() {
            makeText.setText(make);
            makeText.setClickable(true);
            nameVpager.setCanScroll(true);
            if (isScrollChange) {//是否切换
                // setChecked does not fire the click listener, so clearing the box here starts no
                // new close animation.
                makeText.setChecked(false);
                nameVpager.setCurrentItem(position,true);//切换product Info
                initSetData(position);
                isScrollChange=false;
            }
        }
    };

    /**
     * Scrolls the parent up by the image height and locks the check box and name pager; openEnd
     * releases the check box and closeEnd releases the pager.
     */
    Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            makeText.setClickable(false);
            scrollView.smoothScrollTo(0, (int) (srceenHeight*0.43));
            nameVpager.setCanScroll(false);
        }
    };

    /**
     * Called by the parent scroll view when a swipe picks another coffee; the switch waits for the
     * close animation and happens in closeEnd.
     */
    @Override
    public void chanpager(int position) {//滑动中换图
        this.position=position;
        isScrollChange=true;
        stepLayout.startCloseAnim();
    }

    /**
     * Same back-to-zero or follow behaviour as backBall, driven by the parent scroll view.
     */
    @Override
    public void cotrolBackBall(float ballWith,boolean needBall) {
        if (needBall) {
            float currentX = toolWholeView.getX();
            if (currentX!=0){
            ObjectAnimator animBack=ObjectAnimator.ofFloat(toolWholeView,"translationX",currentX,0);
            animBack.setDuration(200);
            animBack.start();
            }
        }
        else
            toolWholeView.setTranslationX(ballWith);
    }

    /**
     * Ignores the current position. With the steps open it closes them first and closeEnd
     * switches; otherwise it loads the data and moves the pager at once.
     */
    public void ChangeDetilInfo(int chooseposition){//外部点击传来的位置
        if (chooseposition!=position){
            position=chooseposition;
            if (makeText.isChecked()) {
                isScrollChange = true;
                stepLayout.startCloseAnim();//先摘掉所有icon,后换图
            }
            else {
                initSetData(position);
                nameVpager.setCurrentItem(position,true);//切换product Info
            }
        }
    }

    /**
     * Also registers this fragment as the scroll view's listener, so chanpager and cotrolBackBall
     * receive its events.
     */
    public void setScrollView(CoffeeCotrolAnimScrollView scrollView) {//接口，向上滑动，隐藏上边
        this.scrollView = scrollView;
        this.scrollView.setScrollListener(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
