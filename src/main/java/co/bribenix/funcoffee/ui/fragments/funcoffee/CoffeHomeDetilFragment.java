/*
 * Shows the detail page for a list of coffee entries passed in as a serialized argument: a
 * swipeable text pager, a large image container and a step list that opens or closes when the make
 * checkbox is toggled. Dragging the pager fades the image and step list and shifts the whole view
 * sideways, and selecting a page reloads the steps through upDataView. Opening the steps goes
 * openStart, then the handler, which scrolls the host scroll view and locks the pager; closing
 * unlocks it. A page change requested while the steps are open sets isScrollChange, and closeEnd
 * applies it once the close animation finishes. setScrollView must run before the steps open,
 * because these paths use scrollView without a null check.
 */
package co.bribenix.funcoffee.ui.fragments.funcoffee;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.adapter.FunCoffeeDetilViewPagerAdapter;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.cotrolclass.RecycleViewTouchLitener;
import co.bribenix.funcoffee.cotrolclass.ViewPagerAlphaAnim;
import co.bribenix.funcoffee.cotrolclass.ViewPagerChangeListener;
import co.bribenix.funcoffee.db.CoffeDetailInfoDB;
import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.db.ProductStepsDB;
import co.bribenix.funcoffee.myview.CoffeeCotrolAnimScrollView;
import co.bribenix.funcoffee.myview.CoffeeDetilBigImgLayout;
import co.bribenix.funcoffee.myview.CoffeeStepLayout;
import co.bribenix.funcoffee.myview.ControlTouchViewPager;
import co.bribenix.funcoffee.myview.popdialog.FirstLodingPromptDialog;
import co.bribenix.funcoffee.utils.ScreenUtils;
import co.bribenix.funcoffee.utils.SharedUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CoffeHomeDetilFragment extends Fragment implements View.OnClickListener, CoffeeCotrolAnimScrollView.ScrollListener {
    @InjectView(R.id.coffe_whole_view)
    RelativeLayout coffeWholeView;
    @InjectView(R.id.coffee_img_container)
    CoffeeDetilBigImgLayout coffeeImgContainer;
    @InjectView(R.id.detil_txt_viewpager)
    ControlTouchViewPager detilTxtViewpager;
    @InjectView(R.id.pop_txt)
    TextView popTxt;
    @InjectView(R.id.container)
    CoffeeStepLayout stepLayout;
    @InjectView(R.id.make_text)
    CheckBox makeText;
    private Context context;
    /**
     * Index of the entry on screen. chanpager and ChangeDetilInfo also set it ahead of time to
     * hold the target page while the close animation runs.
     */
    private int position;
    private List<CoffeDetailInfoDB> coffeeDetilDB = new ArrayList<>();
    private List<ProductStepsDB> productSteps = new ArrayList<>();
    /**
     * make is the checkbox label while the steps are closed and makeup while they are open. Both
     * are loaded in onCreate from setting items 3 and 4.
     */
    private String make;
    private String makeup;
    private ObjectAnimator popInfoAnim;
    /**
     * 0.43 of this height is used both in the pager height and as the scroll offset the handler
     * scrolls to.
     */
    private float srceenHeight;
    private CoffeeCotrolAnimScrollView scrollView;
    /**
     * Set when a page change has to wait for the step layout to close; closeEnd reads it and
     * clears it.
     */
    private boolean isScrollChange;
    private FunCoffeeDetilViewPagerAdapter pagerAdapter;

    /**
     * While a finger is on the step list, the pop label follows it horizontally, fades in on down
     * and fades out on up.
     */
    RecycleViewTouchLitener recycleViewTouchLitener = new RecycleViewTouchLitener(new RecycleViewTouchLitener.OnItemTouch() {
        @Override
        public void actionDown(float x, float y) {
            // Subtracting half the width puts the label's centre under the finger: x=300 with
            // width 100 gives translationX 250.
            popTxt.setTranslationX(x - popTxt.getWidth() / 2);
            popInfoAnim.start();
        }

        @Override
        public void actionMove(float x, float y) {
            popTxt.setTranslationX(x - popTxt.getWidth() / 2);
        }

        @Override
        public void actionUp(float x, float y) {
            // A fade-in that is still running is stopped, and the same alpha animation is then
            // played backwards to hide the label.
            if (popInfoAnim.isRunning()) {
                popInfoAnim.cancel();
            }
            popInfoAnim.reverse();
        }

        @Override
        public void atPositon(int position) {
            // Shows the title of the step one past the touched item. Every '*' becomes a line
            // break, so "Pour*milk" shows on two lines.
            popTxt.setText(("" + productSteps.get(position + 1).getTitle()).replaceAll("\\*", "\n"));
        }
    });

    /**
     * The list's runtime class must implement Serializable, otherwise this cast throws
     * ClassCastException.
     */
    public static CoffeHomeDetilFragment getInstance(List<CoffeDetailInfoDB> coffeeDetilDB) {
        CoffeHomeDetilFragment coffeHomeDetilFragment = new CoffeHomeDetilFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("coffeeDetilDBs", (Serializable) coffeeDetilDB);
        coffeHomeDetilFragment.setArguments(bundle);
        return coffeHomeDetilFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        srceenHeight = ScreenUtils.getScreenHeight(context);
        // Both labels are loaded before the view is built, because initView reads make.
        make = CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 3);
        makeup = CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 4);
        initData();
    }

    private void initData() {
        coffeeDetilDB.clear();
        // clear and addAll keep the same list object that the pager adapter is given later in
        // initViewPager.
        coffeeDetilDB.addAll((Collection<? extends CoffeDetailInfoDB>) getArguments().getSerializable("coffeeDetilDBs"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coffee_home_detil, container, false);
        // Injection must come before initView, which uses the bound views. upDataView(0) then
        // shows the first entry.
        ButterKnife.inject(this, view);
        initView();
        initViewPager();
        upDataView(0);
        return view;
    }

    private void initView() {
        makeText.setText(make);
        // A 150 ms fade from transparent to opaque, played forwards on touch down and reversed on
        // up. Auto-cancel stops other ObjectAnimators running on the same target and property.
        popInfoAnim = ObjectAnimator.ofFloat(popTxt, View.ALPHA, 0, 1).setDuration(150);
        popInfoAnim.setAutoCancel(true);
        stepLayout.getMakeRecycleview().addOnItemTouchListener(recycleViewTouchLitener);
        stepLayout.setListener(animListener);
    }

    private void initViewPager() {
        detilTxtViewpager.setPageTransformer(true, new ViewPagerAlphaAnim());
        // Height is 154 dp plus 43% of the screen height; for a 2000 px screen that is 154 dp plus
        // 860.
        detilTxtViewpager.getLayoutParams().height = ScreenUtils.dpTopx(context, 154) + (int) (srceenHeight * 0.43);
        pagerAdapter = new FunCoffeeDetilViewPagerAdapter(context, coffeeDetilDB);
        detilTxtViewpager.setAdapter(pagerAdapter);
        detilTxtViewpager.addChangeListener(new ViewPagerChangeListener() {
            @Override
            public void moveProgress(float progress) {
                // As the drag progress rises, the image and step list fade by the same amount:
                // progress 0.3 gives alpha 0.7.
                coffeeImgContainer.setProgress(1 - progress);
                stepLayout.setAlpha(1 - progress);
            }

            @Override
            public void backBall(float scrollwiht, boolean AnimStart) {
                // When AnimStart is true, the whole view slides back from its current x to 0 over
                // 200 ms. Otherwise it follows the scroll width directly, the same logic as in
                // cotrolBackBall.
                if (AnimStart) {
                    float x = coffeWholeView.getX();
                    if (x != 0) {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(coffeWholeView, "translationX", x, 0);
                        objectAnimator.setDuration(200);
                        objectAnimator.start();
                    }
                } else {
                    coffeWholeView.setTranslationX(scrollwiht);
                }
            }

            @Override
            public void recover() {
                coffeeImgContainer.recover();
                stepLayout.setAlpha(1);
            }

            @Override
            public void clearLastProgress() {
                coffeeImgContainer.clear();
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                upDataView(position);
            }
        });
    }

    @OnClick(R.id.make_text)
    @Override
    public void onClick(View v) {
        // The checkbox has already toggled by the time onClick runs, so checked means the steps
        // should open.
        if (makeText.isChecked()) {
            stepLayout.startOpenAnim();
        } else {
            stepLayout.startCloseAnim();
        }
    }

    private void upDataView(int position) {
        // An empty list leaves everything as it is, and a null entry leaves position and the steps
        // unchanged.
        if (!coffeeDetilDB.isEmpty()) {
            CoffeDetailInfoDB coffeeDetil = coffeeDetilDB.get(position);
            if (coffeeDetil != null) {
                this.position = position;
                productSteps.clear();
                productSteps.addAll(coffeeDetil.getProductSteps());
                coffeeImgContainer.setCoffeDetailInfoDB(coffeeDetil);
                stepLayout.setStepData(productSteps);
            }
        }
    }

    /**
     * Runs after openStart has returned. It disables the checkbox, scrolls the host to 0.43 of the
     * screen height, shows the structures, and locks the pager until closeEnd.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            makeText.setClickable(false);
            scrollView.smoothScrollTo(0, (int) (srceenHeight * 0.43));
            coffeeImgContainer.setcoffeeStrucutresVisable();
            pagerAdapter.openTranAnim();
            detilTxtViewpager.setCanScroll(false);
        }
    };


    /**
     * The checkbox is made unclickable at the start of each animation and clickable again at its
     * end, so a second toggle cannot overlap a running animation.
     */
    CoffeeStepLayout.OnAnimListener animListener = new CoffeeStepLayout.OnAnimListener() {
        @Override
        public void openStart() {
            handler.sendEmptyMessage(0);
        }

        @Override
        public void openEnd() {
            makeText.setText(makeup);
            makeText.setClickable(true);
            // Turns on scrolling in the host scroll view and passes it the current index and the
            // entry count.
            scrollView.setCanScroll(true, position, coffeeDetilDB.size());
        }

        @Override
        public void closeStart() {
            makeText.setClickable(false);
            coffeeImgContainer.setcoffeeStrucutresGone();
            pagerAdapter.closeTranAnim();
            scrollView.setCanScroll(false, 0, 0);
        }

        @Override
        public void closeEnd() {
            makeText.setText(make);
            makeText.setClickable(true);
            detilTxtViewpager.setCanScroll(true);
            // Applies the deferred page change: unchecks the box, moves the pager to the stored
            // position and reloads that entry's steps.
            if (isScrollChange) {
                makeText.setChecked(false);
                detilTxtViewpager.setCurrentItem(position, true);
                upDataView(position);
                isScrollChange = false;
            }
        }
    };

    /**
     * Called by the scroll view with a new index. It stores the index and closes the steps, and
     * closeEnd completes the switch.
     */
    @Override
    public void chanpager(int position) {
        this.position = position;
        isScrollChange = true;
        stepLayout.startCloseAnim();
    }

    @Override
    public void cotrolBackBall(float ballWith, boolean needBall) {
        if (needBall) {
            float x = coffeWholeView.getX();
            if (x != 0) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(coffeWholeView, "translationX", x, 0);
                objectAnimator.setDuration(200);
                objectAnimator.start();
            }
        } else {
            coffeWholeView.setTranslationX(ballWith);
        }
    }

    /**
     * Nothing happens when the index equals the current one. With the steps open, the change is
     * deferred through the close animation; otherwise the steps and pager update at once.
     */
    public void ChangeDetilInfo(int choosePositon) {
        if (choosePositon != position) {
            position = choosePositon;
            if (makeText.isChecked()) {
                isScrollChange = true;
                stepLayout.startCloseAnim();
            } else {
                upDataView(position);
                detilTxtViewpager.setCurrentItem(position, true);
            }
        }
    }

    /**
     * Registers this fragment as the scroll view's listener so that chanpager and cotrolBackBall
     * are delivered to it.
     */
    public void setScrollView(CoffeeCotrolAnimScrollView scrollView) {
        this.scrollView = scrollView;
        this.scrollView.setScrollListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isFistLoding();
    }

    private void isFistLoding() {
        // The flag defaults to true when it has never been stored, so the prompt shows on the
        // first resume only and is marked as shown straight away.
        boolean isfisting = (Boolean) SharedUtils.get(context, "isFirstLoding", true);
        if (isfisting) {
            FirstLodingPromptDialog firstLodingPromptDialog = new FirstLodingPromptDialog(context);
            firstLodingPromptDialog.show();
            SharedUtils.put(context, "isFirstLoding", false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated reset, so nothing keeps the destroyed
        // view hierarchy reachable.
        ButterKnife.reset(this);
    }
}
